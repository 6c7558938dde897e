// Stand-in for VideoProcessor (com.github.yellowcath:VideoProcessor): no MediaCodec transcoding is available here, so process() copies the input file to the output unchanged (the bitrate is not applied) and reports the share copied, ending at 1.0.
package com.hw.videoprocessor;

import android.content.Context;

import com.hw.videoprocessor.util.VideoProgressListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class VideoProcessor {

    public static Processor processor(Context context) {
        // The copy needs no context.
        return new Processor();
    }

    public static class Processor {
        private String input;
        private String output;
        private VideoProgressListener listener;

        public Processor input(String input) {
            this.input = input;
            return this;
        }

        public Processor output(String output) {
            this.output = output;
            return this;
        }

        /** Not applied: the copy keeps the source's bitrate. */
        public Processor bitrate(int bitrate) {
            return this;
        }

        public Processor progressListener(VideoProgressListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Copies input to output on the calling thread, reporting each whole percent.
         */
        public void process() throws Exception {
            File source = new File(input);
            long total = source.length();
            long copied = 0;
            int lastPercent = -1;
            byte[] buffer = new byte[64 * 1024];
            try (InputStream in = new FileInputStream(source);
                 OutputStream out = new FileOutputStream(output)) {
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    copied += read;
                    int percent = (int) (copied * 100 / total);
                    if (listener != null && percent != lastPercent && percent < 100) {
                        lastPercent = percent;
                        listener.onProgress(percent / 100f);
                    }
                }
            }
            if (listener != null) {
                listener.onProgress(1f);
            }
        }
    }
}
