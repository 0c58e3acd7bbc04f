/*
 * Encodes recorded PCM audio on its own Looper thread, to WAV through WavCoderWrap and to MP3
 * through LameEncode. A caller sets the output paths, calls initEncoder, starts the thread, queues
 * buffers with addPcmData and ends with stopWavCoder. The stop message drains the queue through
 * encoderData, finishes the outputs in flush, quits the Looper and calls the listener. Which
 * outputs are active depends on the two path fields, and coverAfterRecord builds the MP3 from the
 * finished WAV file instead.
 */
package com.mirovia.chat.zegoliveroomlibs.module.record.wavcodec;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.dorrefen.audio.LameEncode;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;

public class TranscodingThread extends Thread {
    private static final String TAG = TranscodingThread.class.getName();
    /**
     * Released in run once handler exists, so getHandler blocks until the Looper thread has
     * started.
     */
    private CountDownLatch handlerInitLatch = new CountDownLatch(1);
    private StopHandler handler;
    private static final int PROCESS_STOP = 1;//结束录制
    private LinkedBlockingQueue<PcmBuffer> audioQueue;
    private TranscodingListener listener;
    private String wavPath;
    private String mp3Path;
    private int mp3TranscodingQuality = 5;// mp3 的转码质量 0~9.数字越小质量越高
    private boolean isEncodering = false;
    /**
     * When true, canTranscodingMp3 is false, so no MP3 is encoded per buffer; flush instead
     * converts the finished WAV file at wavPath into mp3Path.
     */
    private boolean coverAfterRecord = false;// 是否 录制完成后 再转码

    private byte[] mp3_buff;//LAME编码库输出的mp3数据
    private FileOutputStream mp3fileOutputStream;//mp3文件输出流


    public TranscodingThread(TranscodingListener listener) {
        audioQueue = new LinkedBlockingQueue<>();
        this.listener = listener;
    }

    public void setWavOutputPath(String path) {
        this.wavPath = path;
    }

    public void setMp3OutputPath(String path, int quality, boolean coverAfterRecord) {
        this.mp3Path = path;
        this.mp3TranscodingQuality = quality;
        this.coverAfterRecord = coverAfterRecord;
    }

    public void initEncoder(int channel, int sampleRate, int bitsPerSample) {
        if (canTranscodingWav()) {
            WavCoderWrap.newInstance().createWavEncoder(wavPath);
            WavCoderWrap.newInstance().initWavEncoder(channel, sampleRate, bitsPerSample);
        }
        if (canTranscodingMp3()) {
            LameEncode.init(sampleRate, channel, 3, mp3TranscodingQuality);
            int bufferSize = AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_STEREO, AudioFormat.ENCODING_DEFAULT);
            // Sized as 1.25 times the minimum stereo record buffer plus 7200 bytes, truncated to
            // int; for example a minimum of 3584 gives 7200 + 4480 = 11680 bytes.
            mp3_buff = new byte[(int) (7200 + (bufferSize * 1.25))];
            initFileStream(mp3Path);
        }

        if (!canTranscodingWav() && !canTranscodingMp3()) {

        }
    }

    @Override
    public void run() {
        isEncodering = true;
        // The Looper and StopHandler belong to this thread, so stop handling runs here;
        // isEncodering turns false only after the Looper quits.
        Looper.prepare();
        handler = new StopHandler(this);
        handlerInitLatch.countDown();
        Looper.loop();
        isEncodering = false;
    }

    /**
     * Waits on the latch so the returned handler is the one created in run; an interrupt is
     * printed and the current field returned.
     */
    public Handler getHandler() {
        try {
            handlerInitLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return handler;
    }

    /**
     * Reads the field without the latch, so the thread must already be running; the stop work
     * happens later on the Looper thread.
     */
    public void stopWavCoder() {
        handler.sendEmptyMessage(PROCESS_STOP);
    }

    public boolean isEncodering() {
        return isEncodering;
    }

    public void addPcmData(short[] data, int readSize) {
        try {
            if (audioQueue != null)
                audioQueue.put(new PcmBuffer(data, readSize));
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Encodes at most one queued buffer and returns its sample count, or 0 when the queue is
     * empty, the count is not positive or encoding throws.
     */
    public int encoderData() {
        if (audioQueue != null && !audioQueue.isEmpty()) {
            try {
                PcmBuffer pcmBuffer = audioQueue.take();
                short[] data = pcmBuffer.getData();
                int readSize = pcmBuffer.getReadSize();
                if (readSize > 0) {
                    if (canTranscodingMp3()) {
                        convertMp3( data, readSize);
                    }
                    if (canTranscodingWav()) {
                        WavCoderWrap.newInstance().writePcmData(data, readSize);
                    }
                    return readSize;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * Runs after the queue is drained: the WAV header is written after all samples and the encoder
     * destroyed, then the MP3 tail is flushed or, in coverAfterRecord mode, the WAV file
     * converted.
     */
    private void flush() {
        if (canTranscodingWav()) {
            WavCoderWrap.newInstance().writeWavHeader();
            WavCoderWrap.newInstance().destroyWavEncoder();
        }
        if (canTranscodingMp3()) {
            writeFlush();
        }
        if (coverAfterRecord) {
            LameEncode.convert(wavPath, mp3Path);
        }
    }

    public interface TranscodingListener {
        void onComplete();
    }

    private void convertMp3(short buffer_l[], int read) {
        if (read <= 0) {
            return;
        }
        if (mp3fileOutputStream == null) {
            return;
        }

        int encodedSize = LameEncode.encoder(buffer_l, mp3_buff, read);
        if (encodedSize < 0) {
            Log.d(TAG, "convertMp3: MP3编码失败 :" + encodedSize);
            return;
        }
        try {
            mp3fileOutputStream.write(mp3_buff, 0, encodedSize);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void initFileStream(String mp3Path) {
        try {
            mp3fileOutputStream = new FileOutputStream(new File(mp3Path));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            mp3fileOutputStream = null;
        }
    }

    private void writeFlush() {
        int encodedSize = LameEncode.flush(mp3_buff);
        if (encodedSize > 0) {
            try {
                mp3fileOutputStream.write(mp3_buff, 0, encodedSize);
                LameEncode.close(mp3Path);
                mp3fileOutputStream.close();
                mp3fileOutputStream = null;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the bytes as little-endian 16-bit samples; 4 bytes give 2 shorts, and an odd final
     * byte is dropped.
     */
    public static short[] bigToLittle(byte[] bytes) {
        int len = bytes.length;
        ByteBuffer bb = ByteBuffer.wrap(bytes, 0, len).order(ByteOrder.LITTLE_ENDIAN);
        ShortBuffer sb = bb.asShortBuffer();
        short[] shortArray = new short[len / 2];
        sb.get(shortArray, 0, shortArray.length);
        return shortArray;
    }

    private boolean canTranscodingMp3() {
        return !TextUtils.isEmpty(mp3Path) && !coverAfterRecord;
    }

    private boolean canTranscodingWav() {
        return !TextUtils.isEmpty(wavPath);
    }

    /**
     * Created in run without a Looper argument, so it is bound to this thread's Looper; handling
     * stops if the weakly held thread is gone.
     */
    private class StopHandler extends Handler {

        WeakReference<TranscodingThread> threadRef;

        public StopHandler(TranscodingThread encoderThread) {
            super();
            this.threadRef = new WeakReference<>(encoderThread);
        }

        @Override
        public void handleMessage(Message msg) {
            TranscodingThread thread = threadRef.get();
            if (thread == null) {
                return;
            }
            if (msg.what == PROCESS_STOP) {
                while (thread.encoderData() > 0) ;
                removeCallbacksAndMessages(null);
                thread.flush();
                thread.audioQueue.clear();
                // Quitting lets run return; the listener is then called on this thread.
                getLooper().quit();
                if (listener != null)
                    listener.onComplete();
            }
        }
    }
}
