/*
 * Fixed-size grid of bytes addressed by column x and row y, with a text dump for inspection.
 */
package matrix;

import java.lang.reflect.Array;

public final class ByteMatrix {
    public final byte[][] bytes;
    public final int height;
    public final int width;

    public ByteMatrix(int width, int height) {
        // Stored row-major as height rows of width bytes, so every accessor indexes [y][x];
        // coordinates outside the grid throw ArrayIndexOutOfBoundsException.
        this.bytes = (byte[][]) Array.newInstance((Class<?>) Byte.TYPE, height, width);
        this.width = width;
        this.height = height;
    }

    public final byte get(int x, int y) {
        return this.bytes[y][x];
    }

    public final void set(int x, int y, int value) {
        this.bytes[y][x] = (byte) value;
    }

    public final void setBit(int x, int y, boolean bit) {
        this.bytes[y][x] = bit ? (byte) 1 : (byte) 0;
    }

    @Override
    public final String toString() {
        int width = this.width;
        int height = this.height;
        // Two characters per cell; for example width 3 and height 2 give a capacity of 14.
        StringBuilder sb = new StringBuilder((width * 2 * height) + 2);
        for (int y = 0; y < height; y++) {
            byte[] row = this.bytes[y];
            for (int x = 0; x < width; x++) {
                byte value = row[x];
                // A value of 0 prints " 0", 1 prints " 1", and any other value prints two spaces.
                sb.append(value != 0 ? value != 1 ? "  " : " 1" : " 0");
            }
            sb.append('\n');
        }
        return sb.toString();
    }
}
