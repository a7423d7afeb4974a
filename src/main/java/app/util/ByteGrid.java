/*
 * Holds one of several storages chosen by kind: kind 2 is a height-by-width byte matrix indexed
 * [y][x], kind 1 wraps a flat byte array, kind 3 holds 16 Object slots and any other kind holds
 * 256 ints. get, set and setFlag cast storage to byte[][], so they only work on a kind 2 grid and
 * throw ClassCastException on the others.
 */
package app.util;

public final class ByteGrid {
    public Object storage;
    public int width;
    public int kind;
    public int height;

    public ByteGrid(int width, int height) {
        this.kind = 2;
        this.storage = new byte[height][width];
        this.width = width;
        this.height = height;
    }

    public ByteGrid(byte[] data, int width, int height) {
        this.kind = 1;
        this.storage = data;
        this.width = width;
        this.height = height;
    }

    /**
     * Uses kind 0, so storage is the 256-int array.
     */
    public ByteGrid() {
        this(0);
    }

    public ByteGrid(int kind) {
        this.kind = kind;
        switch (kind) {
            case 3:
                this.storage = new Object[16];
                return;
            default:
                this.storage = new int[256];
                return;
        }
    }

    public final byte get(int x, int y) {
        return ((byte[][]) this.storage)[y][x];
    }

    /**
     * Only the low 8 bits are kept: 257 is stored as 1 and 255 as -1.
     */
    public final void set(int x, int y, int value) {
        ((byte[][]) this.storage)[y][x] = (byte) value;
    }

    /**
     * Stores 1 or 0, the only two values toString prints as digits.
     */
    public final void setFlag(int x, int y, boolean value) {
        ((byte[][]) this.storage)[y][x] = (byte) (value ? 1 : 0);
    }

    // Only the two-dimensional grid is printed, one row per line
    @Override
    public final String toString() {
        StringBuilder output = null;
        switch (this.kind) {
            case 2:
                // Capacity allows two characters per cell plus 2; a 3-wide, 2-high grid prints 12
                // cell characters and 2 newlines, 14 in all.
                output = new StringBuilder((this.width * 2 * this.height) + 2);
                for (int row = 0; row < this.height; row++) {
                    byte[] bytes = ((byte[][]) this.storage)[row];
                    for (int col = 0; col < this.width; col++) {
                        switch (bytes[col]) {
                            case 0:
                                output.append(" 0");
                                break;
                            case 1:
                                output.append(" 1");
                                break;
                            // Any other byte, such as -1 from set(x, y, 255), prints as two
                            // blanks, so it keeps the column width but shows no digit.
                            default:
                                output.append("  ");
                                break;
                        }
                    }
                    output.append('\n');
                }
                break;
            default:
                // Other kinds fall back to Object's class-and-hash text.
                return super.toString();
        }
        return output.toString();
    }
}
