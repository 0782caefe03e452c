package com.kwad.sdk.utils;

import com.kwad.sdk.core.network.kwai.a.a_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Stand-in for the ad SDK's file helpers: G tells whether a file is there; copy stores a URL's
 * first bytes in a file.
 */
public class p {
    public static boolean G(File file) {
        return file != null && file.exists();
    }

    /** Copies at most limit bytes of the URL into the file; on failure sets result.msg. */
    public static boolean copy(String url, File file, long limit, a_2 result) {
        file.getParentFile().mkdirs();
        byte[] buffer = new byte[8192];
        try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
            long left = limit;
            for (int n; left > 0 && (n = in.read(buffer, 0, (int) Math.min(buffer.length, left))) > 0; left -= n) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            file.delete();
            result.msg = e.toString();
            return false;
        }
    }
}
