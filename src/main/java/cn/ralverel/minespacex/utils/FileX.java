/*
 * Static helpers for local files: copying one file or a whole folder tree, deleting a tree,
 * zipping files or folders into an archive, unpacking an archive into a directory, and creating a
 * file or appending a line to it. copyFolder uses copyFileUsingFileChannels for each regular file,
 * and createFile uses writeFileContent for its text. The two zipFiles overloads split the work:
 * the File overload opens and closes the archive, and the stream overload writes entries and
 * recurses into folders. None of the methods keep any state between calls.
 */
package cn.ralverel.minespacex.utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.nio.channels.FileChannel;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

public class FileX {

    /**
     * 复制文件
     * @param source 源文件
     * @param dest 目标文件
     * @throws IOException
     */
    public static void copyFileUsingFileChannels(File source, File dest) throws IOException {

        // Opening the destination as a FileOutputStream creates it or cuts an existing file to
        // zero length before any bytes are copied. Closing the channels in try-with-resources also
        // closes the streams behind them.
        try (FileChannel inputChannel = new FileInputStream(source).getChannel();
             FileChannel outputChannel = new FileOutputStream(dest).getChannel()) {
            // A single transferFrom starting at position 0, with the source size as the count,
            // copies the whole file into the destination.
            outputChannel.transferFrom(inputChannel, 0, inputChannel.size());
        }
    }

    /**
     * 删除文件目录或文件
     * @param file
     * @throws IOException
     */
    public static void deleteDirectory(File file) throws IOException {
        // The walk visits the tree depth first, so each directory's contents are deleted before
        // the directory. If the start path is a plain file, only visitFile runs and just that file
        // is deleted.
        Files.walkFileTree(Paths.get(file.getAbsolutePath()), new SimpleFileVisitor<Path>() {
            @Override
            public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) throws IOException {
                // Each regular file is deleted as soon as it is visited.
                Files.delete(file);
                return FileVisitResult.CONTINUE;
            }
            @Override
            public FileVisitResult postVisitDirectory(Path file, IOException exc) throws IOException{
                // postVisitDirectory runs only after all children have been visited, so the
                // directory is already empty here. The exc argument is not checked, so deletion is
                // tried even if listing a child failed.
                Files.delete(file);
                return FileVisitResult.CONTINUE;
            }
        });
    }

    /**
     * 压缩文件
     * @param zip
     * @param path
     * @param srcFiles
     * @throws IOException
     */
    public static void zipFiles(File zip, String path, File... srcFiles) throws IOException {
        // The stream overload catches its own exceptions, so an IOException from this method can
        // only come from creating or closing the archive file.
        ZipOutputStream out = null;
        out = new ZipOutputStream(new FileOutputStream(zip));
        zipFiles(out, path, srcFiles);
        // Closing the ZipOutputStream writes the archive's central directory; an archive left
        // unclosed cannot be read.
        out.close();
    }

    /**
     * 压缩文件
     * @param out
     * @param path
     * @param srcFiles
     */
    public static void zipFiles(ZipOutputStream out, String path, File... srcFiles) {
        // Each '*' in the prefix becomes '/', and a trailing '/' is added if missing, so "backup"
        // becomes "backup/" and every entry name is the prefix plus the file name.
        path = path.replaceAll("\\*", "/");
        if (!path.endsWith("/")) {
            path += "/";
        }
        // One 1 KB buffer is shared by every file in this call; each recursive call makes its own
        // buffer.
        byte[] buf = new byte[1024];
        try {
            for (File srcFile : srcFiles) {
                // Paths that do not exist are skipped without an error.
                if (!srcFile.exists()) continue;
                if (!srcFile.isDirectory()) {
                    FileInputStream in = new FileInputStream(srcFile);
                    // For a prefix of "backup/" and a file "a.txt", the entry is named
                    // "backup/a.txt".
                    out.putNextEntry(new ZipEntry(path + srcFile.getName()));
                    int len;
                    while ((len = in.read(buf)) > 0) {
                        out.write(buf, 0, len);
                    }
                    // The entry is closed before the input stream, and each file gets its own
                    // entry.
                    out.closeEntry();
                    in.close();
                } else {
                    // A folder named "img" under the prefix "backup/" becomes the entry
                    // "backup/img/". Its children are then written recursively with that string as
                    // their prefix, so a file inside it becomes "backup/img/a.png".
                    File[] files = srcFile.listFiles();
                    String srcPath = srcFile.getName();
                    srcPath = srcPath.replaceAll("\\*", "/");
                    if (!srcPath.endsWith("/")) {
                        srcPath += "/";
                    }
                    // A name that ends in '/' marks a directory entry, so empty folders still
                    // appear in the archive. This entry is never closed here; the next
                    // putNextEntry call closes it.
                    out.putNextEntry(new ZipEntry(path + srcPath));
                    zipFiles(out, path + srcPath, files);
                }
            }
        } catch (Exception e) {
            // Any failure is printed and the loop stops, so the files not yet written are missing
            // from the archive and the caller is not told.
            e.printStackTrace();
        }
    }

    /**
     * 解压文件
     * @param zipFile 需要解压的压缩包
     * @param descDir 解压文件到指定目录
     * @throws IOException
     */
    public static void unZipFiles(File zipFile, String descDir) throws IOException {
        // The target directory and any missing parents are created before anything is unpacked.
        File pathFile = new File(descDir);
        if (!pathFile.exists()) {
            pathFile.mkdirs();
        }
        String basePath = descDir.replaceAll("\\*", "/");
        // baseDir is the canonical form of descDir up to and including its last '/', and it always
        // ends in a separator. For "/data/out/" it is "/data/out/"; for "/data/out" it is
        // "/data/", the parent directory.
        String baseDir = new File(basePath.substring(0, basePath.lastIndexOf('/') + 1)).getCanonicalPath();
        if (!baseDir.endsWith(File.separator)) {
            baseDir += File.separator;
        }
        // Entries are read in the order the archive lists them.
        ZipFile zip = new ZipFile(zipFile);
        for (Enumeration<? extends ZipEntry> entries = zip.entries(); entries.hasMoreElements(); ) {
            ZipEntry entry = entries.nextElement();
            String zipEntryName = entry.getName();
            // 指定解压后的文件夹+当前zip文件的名称
            String outPath = (descDir + zipEntryName).replaceAll("\\*", "/");
            // Entry names are added straight onto descDir, so descDir needs a trailing '/'. An
            // entry such as "../x" under "/data/out/" resolves to "/data/x", fails this prefix
            // check, and stops the whole unpack with an IOException after closing the archive.
            if (!new File(outPath).getCanonicalPath().startsWith(baseDir)) {
                zip.close();
                throw new IOException("Zip entry is outside of the target directory: " + zipEntryName);
            }
            // 判断路径是否存在,不存在则创建文件路径
            File file = new File(outPath.substring(0, outPath.lastIndexOf('/')));
            // The parent is everything before the last '/' in outPath. For a directory entry
            // "dir/", that is the directory itself, so it gets created here.
            if (!file.exists()) {
                file.mkdirs();
            }
            // 判断文件全路径是否为文件夹,如果是上面已经上传,不需要解压
            if (new File(outPath).isDirectory()) {
                // Directory entries, now already created on disk, are skipped; only file entries
                // are written below.
                continue;
            }
            // An existing file at outPath is overwritten, and the streams are closed after each
            // entry.
            try (InputStream in = zip.getInputStream(entry);
                 OutputStream out = new FileOutputStream(outPath)) {
                byte[] buf1 = new byte[1024];
                int len;
                while ((len = in.read(buf1)) > 0) {
                    out.write(buf1, 0, len);
                }
            }
        }
        zip.close();
    }

    /**
     * 创建文件
     * @param fileName
     * @param filecontent
     * @return
     */
    public static boolean createFile(String fileName, String filecontent) {
        // flag is true only when this call created the file.
        boolean flag = false;
        File file = new File(fileName);
        try {
            // The content is written whether or not the file already existed. The result of
            // writeFileContent does not change the return value.
            if (!file.exists()) {
                // getParentFile returns null for a bare file name with no directory part. The
                // resulting NullPointerException is caught below, so false is returned and nothing
                // is written.
                if (!file.getParentFile().exists()) {//如果父目录不存在，创建父目录
                    file.getParentFile().mkdirs();
                }
                //创建文件
                file.createNewFile();
                flag = true;
            }
            //写入内容到file
            writeFileContent(fileName, filecontent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // False can mean either that the file already existed or that creating it failed.
        return flag;
    }

    /**
     * 向文件写入内容
     * @param filepath
     * @param newstr
     * @throws IOException
     */
    public static boolean writeFileContent(String filepath, String newstr) throws IOException {
        // True only if the whole read-then-rewrite sequence finished; a missing file causes a
        // FileNotFoundException, which is caught, so the method returns false.
        boolean flag = false;
        // Adds one line to the end of the file. The new line always ends in "\r\n", whatever the
        // platform.
        String filein = newstr + "\r\n";//新写入的行，换行,Unix系统下换为"\n"
        String temp = "";
        FileInputStream fis = null;
        InputStreamReader isr = null;
        BufferedReader br = null;
        FileOutputStream fos = null;
        PrintWriter pw = null;
        try {
            File file = new File(filepath);//文件路径(包括文件名称)
            //将文件读入输入流
            fis = new FileInputStream(file);
            isr = new InputStreamReader(fis);
            br = new BufferedReader(isr);
            // The whole file is held in memory and then written back in full, so the cost grows
            // with the file size.
            StringBuffer buffer = new StringBuffer();
            //文件原有内容
            while ((temp = br.readLine()) != null) {
                // Existing lines are joined again with the platform line separator, so their old
                // line endings are replaced. On Unix, "a\r\nb" followed by the new line "c"
                // becomes "a\nb\nc\r\n".
                buffer.append(temp);
                // 行与行之间的分隔 windows系统换行为"/r/n" Unix系统下为"/n"
                buffer.append(System.getProperty("line.separator"));
            }
            buffer.append(filein);
            // The output stream is opened only after reading is done, because opening it empties
            // the file.
            fos = new FileOutputStream(file);
            pw = new PrintWriter(fos);
            pw.write(buffer.toString().toCharArray());
            pw.flush();
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            // Writers are closed before readers; the null checks cover a failure that happens
            // before a stream was opened.
            if (pw != null) {
                pw.close();
            }
            if (fos != null) {
                fos.close();
            }
            if (br != null) {
                br.close();
            }
            if (isr != null) {
                isr.close();
            }
            if (fis != null) {
                fis.close();
            }
        }

        return flag;
    }

    /**
     * 复制文件夹及其子文件夹
     * @param srcFile
     * @param destFile
     * @throws IOException
     */
    public static void copyFolder(File srcFile, File destFile) throws IOException {
        // 如果源文件夹是目录
        if (srcFile.isDirectory()) {
            // 得到目录的名字
            String dirName = srcFile.getName();
            // The copy is placed inside destFile under the source's own name:
            // copyFolder(/a/photos, /b) produces /b/photos/....
            File destDir = new File(destFile, dirName);
            // 如果文件夹不存在 则建立新文件夹
            if (!destDir.exists()) {
                // mkdir creates one level only, so destFile must already exist for the copy to
                // work.
                destDir.mkdir();
            }
            // 获取源文件夹当前下的文件或目录
            File[] files = srcFile.listFiles();
            // 循环递归调用复制
            for (File f : files) {

                // Each child is copied into the new folder, so the tree is rebuilt one level at a
                // time.
                copyFolder(f, destDir);
            }
        } else {
            // A plain file at the top level is copied straight into destFile under its own name.
            copyFileUsingFileChannels(srcFile,new File(destFile, srcFile.getName()));
        }
    }
}
