package unnamed;

import java.io.File;

public abstract class FileTreeWalker extends FileWalkBase {

    /** Creates a walker over the tree under {@code file} in the given direction. */
    public static final FileWalk walk(File file, WalkDirection direction) {
        return new FileWalk(file, direction);
    }

    /** Creates a walker over the tree under {@code file}, bottom-up. */
    public static final FileWalk walkBottomUp(File file) {
        // Same as walk with BOTTOM_UP. walk passes the direction on unchanged.
        return walk(file, WalkDirection.BOTTOM_UP);
    }
}
