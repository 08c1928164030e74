package unnamed;

public interface NodeProvider {
    fwb getSource();
}
