/*
 * Writes raw PCM bytes to a file as a canonical 44-byte-header WAV: a RIFF header, a 16-byte fmt
 * chunk for uncompressed PCM, then a data chunk holding the samples unchanged. The caller supplies
 * the sample rate, channel count and bit depth. The bytes must already be laid out in that format,
 * since nothing is converted.
 */
package com.weldavio.mephone.utills;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class WavFileWriter {
    /**
     * Writes a 44-byte PCM header followed by the raw bytes. Example: 16000 Hz, 1 channel, 16 bits
     * gives byteRate 16000*1*16/8 = 32000. IO errors are logged and give false; the stream is closed
     * either way.
     */
    public static boolean writeWavFile(String fileName, byte[] rawAudioData, int sampleRate, int numChannels, int bitDepth) {
        long dataLength = rawAudioData.length;
        long byteRate = sampleRate * numChannels * bitDepth / 8;

        try (FileOutputStream out = new FileOutputStream(fileName)) {
            writeWavHeader(out, dataLength, sampleRate, numChannels, byteRate, bitDepth);
            out.write(rawAudioData);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    private static void writeWavHeader(FileOutputStream out, long dataLength, long sampleRate, int numChannels, long byteRate, int bitDepth) throws IOException {
        byte[] header = new byte[44];

        // RIFF/WAVE 头文件
        header[0] = 'R';
        header[1] = 'I';
        header[2] = 'F';
        header[3] = 'F';
        // The RIFF size counts everything after these 8 bytes: 36 more header bytes plus the data.
        // For example, 32000 data bytes gives 32036.
        ByteBuffer.wrap(header, 4, 4).order(ByteOrder.LITTLE_ENDIAN).putInt((int) dataLength + 36);
        header[8] = 'W';
        header[9] = 'A';
        header[10] = 'V';
        header[11] = 'E';

        // 格式区间
        header[12] = 'f';  // 'fmt ' 子块
        header[13] = 'm';
        header[14] = 't';
        header[15] = ' ';
        // Each wrapped buffer's position starts at its offset, so the put writes its little-endian
        // bytes straight into that slot of header.
        ByteBuffer.wrap(header, 16, 4).order(ByteOrder.LITTLE_ENDIAN).putInt(16);  // Subchunk1Size for PCM
        ByteBuffer.wrap(header, 20, 2).order(ByteOrder.LITTLE_ENDIAN).putShort((short) 1);  // AudioFormat (PCM = 1)
        ByteBuffer.wrap(header, 22, 2).order(ByteOrder.LITTLE_ENDIAN).putShort((short) numChannels);  // NumChannels
        ByteBuffer.wrap(header, 24, 4).order(ByteOrder.LITTLE_ENDIAN).putInt((int) sampleRate);  // SampleRate
        ByteBuffer.wrap(header, 28, 4).order(ByteOrder.LITTLE_ENDIAN).putInt((int) byteRate);  // ByteRate
        // Bytes per sample frame; for example, 2 channels at 16 bits gives 2*16/8 = 4.
        ByteBuffer.wrap(header, 32, 2).order(ByteOrder.LITTLE_ENDIAN).putShort((short) (numChannels * bitDepth / 8));  // BlockAlign
        ByteBuffer.wrap(header, 34, 2).order(ByteOrder.LITTLE_ENDIAN).putShort((short) bitDepth);  // BitsPerSample

        // 数据区间
        header[36] = 'd';  // 'data' 子块
        header[37] = 'a';
        header[38] = 't';
        header[39] = 'a';
        // Size of the samples that the caller writes right after this header returns.
        ByteBuffer.wrap(header, 40, 4).order(ByteOrder.LITTLE_ENDIAN).putInt((int) dataLength);  // Subchunk2Size

        out.write(header, 0, 44);
    }
}
