// Stand-in for the Linphone SDK (org.linphone.core): a buffer of audio data.
package org.linphone.core;

public class Content {

    private byte[] buffer = new byte[0];

    Content() {
    }

    public void setBuffer(byte[] buffer, int size) {
        this.buffer = java.util.Arrays.copyOf(buffer, size);
    }

    public byte[] getBuffer() {
        return buffer;
    }

    public int getSize() {
        return buffer.length;
    }
}
