// Stand-in for linc.com.amplituda.Amplituda (Amplituda): computes the amplitudes of an audio file, here by decoding it
// with the system's /usr/bin/ffmpeg binary to PCM.
package linc.com.amplituda;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import linc.com.amplituda.exceptions.AmplitudaException;

public class Amplituda {
    private static final String FFMPEG_BINARY = "/usr/bin/ffmpeg";
    private static final int SAMPLE_RATE = 44100;
    // One amplitude per 1024 mono samples at 44.1 kHz, about 43 a second: close to the library's default of one
    // value per decoded audio frame, which the callers expect (merge uses the data directly only from 500 values
    // up). Each value is the window's RMS as a percentage of full scale, 0..100; the waveform views scale the bars
    // to their tallest value, so only the relative sizes matter.
    private static final int WINDOW_SAMPLES = 1024;

    private final Context context;

    public Amplituda(Context context) {
        this.context = context;
    }

    /** Decodes the whole file now, on the calling thread; errors are kept for the output's get. */
    public AmplitudaProcessingOutput<String> processAudio(String audioPath) {
        List<Integer> amplitudes = new ArrayList<>();
        try {
            if (audioPath == null) {
                throw new AmplitudaException("No audio path");
            }
            decode(audioPath, amplitudes);
            return new AmplitudaProcessingOutput<>(new AmplitudaResult<>(audioPath, amplitudes), null);
        } catch (AmplitudaException e) {
            return new AmplitudaProcessingOutput<>(
                    new AmplitudaResult<>(audioPath, Collections.<Integer>emptyList()), e);
        }
    }

    private static void decode(String audioPath, List<Integer> amplitudes) throws AmplitudaException {
        ProcessBuilder builder = new ProcessBuilder(FFMPEG_BINARY, "-nostdin", "-v", "error", "-i", audioPath,
                "-vn", "-ac", "1", "-ar", String.valueOf(SAMPLE_RATE), "-f", "s16le", "-");
        Process process;
        try {
            process = builder.start();
        } catch (IOException e) {
            throw new AmplitudaException("Could not run ffmpeg: " + e.getMessage());
        }
        ByteArrayOutputStream errors = new ByteArrayOutputStream();
        Thread errorReader = new Thread(() -> copy(process.getErrorStream(), errors));
        errorReader.start();
        try (InputStream pcm = process.getInputStream()) {
            byte[] buffer = new byte[8192];
            int pending = -1;
            double sumOfSquares = 0;
            int samples = 0;
            int count;
            while ((count = pcm.read(buffer)) != -1) {
                for (int i = 0; i < count; i++) {
                    int b = buffer[i] & 0xff;
                    if (pending < 0) {
                        pending = b;
                        continue;
                    }
                    // little-endian signed 16-bit sample
                    short sample = (short) (pending | (b << 8));
                    pending = -1;
                    sumOfSquares += (double) sample * sample;
                    if (++samples == WINDOW_SAMPLES) {
                        amplitudes.add(amplitude(sumOfSquares, samples));
                        sumOfSquares = 0;
                        samples = 0;
                    }
                }
            }
            if (samples > 0) {
                amplitudes.add(amplitude(sumOfSquares, samples));
            }
            int exitCode = process.waitFor();
            errorReader.join();
            if (exitCode != 0) {
                amplitudes.clear();
                throw new AmplitudaException("ffmpeg exited with " + exitCode + ": "
                        + new String(errors.toByteArray(), StandardCharsets.UTF_8).trim());
            }
        } catch (IOException | InterruptedException e) {
            process.destroy();
            amplitudes.clear();
            throw new AmplitudaException("Could not decode " + audioPath + ": " + e.getMessage());
        }
    }

    private static int amplitude(double sumOfSquares, int samples) {
        return (int) Math.round(Math.sqrt(sumOfSquares / samples) / 32768.0 * 100);
    }

    private static void copy(InputStream in, ByteArrayOutputStream out) {
        byte[] buffer = new byte[4096];
        int count;
        try {
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        } catch (IOException ignored) {
            // the process ended; what was read is enough for the message
        }
    }
}
