package unnamed;

public final class jk8 implements j7d {
    public static final jk8 a = new jk8();

    @Override
    public boolean a() {
        return false;
    }

    @Override
    public Object b(k75 argument, v63 continuation) {
        return yw0.a(false);
    }
}
