/*
 * Maps a directory and a file name to a finished cache file or to its ".temp" partial sibling,
 * creating the directory when needed, and writes bytes into a random-access file at a given
 * offset.
 */
package com.bykv.vk.openvk.component.video.Qr.MCq;

import androidx.fragment.app.q0_2;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class ZpL {
   // Size of the finished file, else of the partial download, else 0
   public static long Qr(String dirPath, String fileName) {
      File cacheFile = kbJ(dirPath, fileName);
      if (cacheFile.exists()) {
         return cacheFile.length();
      } else {
         File tempFile = ZpL(dirPath, fileName);
         return tempFile.exists() ? tempFile.length() : 0L;
      }
   }

   /**
    * A plain file at dirPath is deleted so the directory can be created in its place; the returned
    * File itself is not created.
    */
   public static File ZpL(String dirPath, String fileName) {
      File dir = new File(dirPath);
      if (dir.isFile()) {
         dir.delete();
      }

      if (!dir.exists()) {
         dir.mkdirs();
      }

      // The name comes from fileName and ".temp" passed to q0_2.a.
      return new File(dir, q0_2.a(fileName, ".temp"));
   }

   public static File kbJ(String dirPath, String fileName) {
      File dir = new File(dirPath);
      if (dir.isFile()) {
         dir.delete();
      }

      if (!dir.exists()) {
         dir.mkdirs();
      }

      return new File(dir, fileName);
   }

   public static void Qr(RandomAccessFile file, byte[] data, int position, int length, String message) throws IOException {
      // Widened to long for seek; the write then copies data[0] through data[length - 1] starting
      // at that offset.
      long offset = position;
      try {
         file.seek(offset);
         file.write(data, 0, length);
      } catch (Throwable error) {
      }
   }
}
