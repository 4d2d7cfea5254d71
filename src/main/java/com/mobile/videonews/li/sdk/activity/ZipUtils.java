/*
 * Packs files and directory trees into a zip archive and extracts archives into a directory, with
 * helpers that list entry names and comments. The compress methods open one ZipOutputStream and
 * hand each source to the recursive addToZip. addToZip turns directories into path prefixes and
 * writes only regular files as entries. unzip and unzipMatching walk the ZipFile's entries and map
 * each name onto the destination. They reject any entry whose canonical path leaves it, then
 * create directories or copy bytes. Entry names are converted between the Latin-1 and GB2312
 * charsets, with extraction and the name getters converting in opposite directions.
 */
package com.mobile.videonews.li.sdk.activity;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

public class ZipUtils {

  private final static int BUFFER_SIZE = 1024 * 1024;

  /**
   * Java charset name for ISO-8859-1, paired with GB2312 to re-read a name's bytes in the other
   * charset.
   */
  private static final String LATIN1_CHARSET = "8859_1";

  private static final String GB2312_CHARSET = "GB2312";

  /**
   * Writes each file or directory in srcfiles at the top level of zipfile, replacing its contents.
   * The finally block closes the stream, which writes the archive's central directory, even when a
   * source fails.
   */
  public static void compressFiles(Collection<File> srcfiles, File zipfile) throws IOException {

    ZipOutputStream zipOut = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipfile), BUFFER_SIZE));
    try {
      for (File file : srcfiles) {
        addToZip(file, zipOut, "");
      }
    } finally {
      zipOut.close();
    }
  }

  public static void compressFilesWithComment(Collection<File> srcfiles, File zipfile, String comment) throws IOException {

    ZipOutputStream zipOut = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipfile), BUFFER_SIZE));
    try {
      for (File file : srcfiles) {
        addToZip(file, zipOut, "");
      }
      // The archive comment is written only when close finishes the archive, so setting it after
      // the entries is enough.
      zipOut.setComment(comment);
    } finally {
      zipOut.close();
    }
  }

  /**
   * Extracts every entry under destPath, creating it and any missing directories and overwriting
   * files that already exist.
   */
  public static void unzip(File zipFileName, String destPath) throws ZipException, IOException {
    File dest = new File(destPath);
    if (!dest.exists()) {
      dest.mkdirs();
    }
    ZipFile zf = new ZipFile(zipFileName);
    Enumeration<? extends ZipEntry> entries = zf.entries();
    while (entries.hasMoreElements()) {
      ZipEntry entry = entries.nextElement();
      InputStream in = zf.getInputStream(entry);
      // Joins with the platform separator: destPath /sdcard/out and entry a/b.txt give
      // /sdcard/out/a/b.txt before the charset conversion.
      String entryName = destPath + File.separator + entry.getName();
      // Reinterpret the path's ISO-8859-1 bytes as GB2312
      entryName = new String(entryName.getBytes(LATIN1_CHARSET), GB2312_CHARSET);
      File entryFile = new File(entryName);
      // Names such as ../x resolve outside destPath. The first such entry aborts the whole
      // extraction and leaves files already written in place.
      if (!isInsideDestination(destPath, entryFile)) {
        in.close();
        zf.close();
        throw new ZipException("Entry is outside of the target dir: " + entry.getName());
      }
      if (entry.isDirectory()) {
        in.close();
        entryFile.mkdirs();
        continue;
      }
      // Zip archives need not hold directory entries, or may list them after their files, so the
      // parent is created here when it is missing.
      if (!entryFile.exists()) {
        File parentFile = entryFile.getParentFile();
        if (!parentFile.exists()) {
          parentFile.mkdirs();
        }
        entryFile.createNewFile();
      }

      OutputStream out = new FileOutputStream(entryFile);
      try {
        byte[] buffer = new byte[BUFFER_SIZE];
        int realLength;
        while ((realLength = in.read(buffer)) > 0) {
          out.write(buffer, 0, realLength);
        }
      } finally {
        in.close();
        out.close();
      }
    }
    zf.close();
  }

  /**
   * Works like unzip but only for entries whose name contains subStr, returning the extracted
   * files in archive order. Matching directory entries are created but not returned. Only the last
   * level of destPath is created if missing.
   */
  public static ArrayList<File> unzipMatching(File zipFileName, String destPath, String subStr) throws ZipException, IOException {
    ArrayList<File> files = new ArrayList<File>();
    File dest = new File(destPath);
    if (!dest.exists()) {
      dest.mkdir();
    }
    ZipFile zf = new ZipFile(zipFileName);
    Enumeration<? extends ZipEntry> entries = zf.entries();
    while (entries.hasMoreElements()) {
      ZipEntry entry = entries.nextElement();
      // Matches against the unconverted name: subStr .mp4 selects a/v.mp4.
      if (entry.getName().contains(subStr)) {
        InputStream in = zf.getInputStream(entry);
        String entryName = destPath + File.separator + entry.getName();
        entryName = new String(entryName.getBytes(LATIN1_CHARSET), GB2312_CHARSET);
        File entryFile = new File(entryName);
        if (!isInsideDestination(destPath, entryFile)) {
          in.close();
          zf.close();
          throw new ZipException("Entry is outside of the target dir: " + entry.getName());
        }
        if (entry.isDirectory()) {
          in.close();
          entryFile.mkdirs();
          continue;
        }
        if (!entryFile.exists()) {
          File parentFile = entryFile.getParentFile();
          if (!parentFile.exists()) {
            parentFile.mkdirs();
          }
          entryFile.createNewFile();
        }
        OutputStream out = new FileOutputStream(entryFile);
        try {
          byte[] buffer = new byte[BUFFER_SIZE];
          int realLength;
          while ((realLength = in.read(buffer)) > 0) {
            out.write(buffer, 0, realLength);
          }
        } finally {
          in.close();
          out.close();
        }
        files.add(entryFile);
      }
    }
    zf.close();
    return files;
  }

  public static ArrayList<String> getEntryNames(File zipFileName) throws ZipException, IOException {
    ArrayList<String> arrayList = new ArrayList<String>();
    Enumeration<?> entries = getZipEntries(zipFileName);

    while (entries.hasMoreElements()) {
      ZipEntry entry = (ZipEntry) entries.nextElement();

      arrayList.add(getEntryName(entry));
    }
    return arrayList;
  }

  public static Enumeration<?> getZipEntries(File zipFileName) throws ZipException, IOException {
    return new ZipFile(zipFileName).entries();
  }

  /**
   * Re-reads the comment's GB2312 bytes as Latin-1, the reverse of the direction unzip converts
   * names; getEntryName does the same for names.
   */
  public static String getEntryComment(ZipEntry entry) throws UnsupportedEncodingException {
    String strZipEntryComment = entry.getComment();
    strZipEntryComment = new String(strZipEntryComment.getBytes(GB2312_CHARSET), LATIN1_CHARSET);
    return strZipEntryComment;
  }

  public static String getEntryName(ZipEntry entry) throws UnsupportedEncodingException {
    String strZipEntryName = entry.getName();
    strZipEntryName = new String(strZipEntryName.getBytes(GB2312_CHARSET), LATIN1_CHARSET);
    return strZipEntryName;
  }

  /**
   * Canonical paths resolve .. and symbolic links. The base gets the same charset conversion as
   * entry paths so both sides compare in one form. The forced trailing separator stops /data/out
   * from accepting /data/outside/x.
   */
  private static boolean isInsideDestination(String destPath, File entryFile) throws IOException {
    String base = new String((destPath + File.separator).getBytes(LATIN1_CHARSET), GB2312_CHARSET);
    String basePath = new File(base).getCanonicalPath();
    if (!basePath.endsWith(File.separator)) {
      basePath = basePath + File.separator;
    }
    return entryFile.getCanonicalPath().startsWith(basePath);
  }

  /**
   * A blank parentFileName means top level. Directories add no entry of their own, so an empty
   * directory leaves nothing in the archive; a directory a holding b.txt yields the single entry
   * a/b.txt where the separator is /.
   */
  private static void addToZip(File srcfile, ZipOutputStream zipOut, String parentFileName) throws FileNotFoundException, IOException {

    String entryName = parentFileName + (parentFileName.trim().length() == 0 ? "" : File.separator) + srcfile.getName();

    entryName = new String(entryName.getBytes(LATIN1_CHARSET), GB2312_CHARSET);

    if (srcfile.isDirectory()) {
      File[] files = srcfile.listFiles();
      for (File file : files) {
        addToZip(file, zipOut, entryName);
      }
    } else {

      byte[] buffer = new byte[BUFFER_SIZE];
      BufferedInputStream bis = new BufferedInputStream(new FileInputStream(srcfile), BUFFER_SIZE);
      try {
        zipOut.putNextEntry(new ZipEntry(entryName));
        int realLength;
        while ((realLength = bis.read(buffer)) != -1) {
          zipOut.write(buffer, 0, realLength);
        }
      } finally {
        bis.close();
      }
      zipOut.flush();
      zipOut.closeEntry();
    }
  }

}
