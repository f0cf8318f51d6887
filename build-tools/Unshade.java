import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.zip.*;

/**
 * Copies a Kotlin compiler-plugin jar built for kotlin-compiler-embeddable (which relocates
 * com.intellij to org.jetbrains.kotlin.com.intellij) into one usable by kotlin-maven-plugin,
 * whose compiler is the unrelocated kotlin-compiler: every class-file constant
 * "org/jetbrains/kotlin/com/intellij/" becomes "com/intellij/".
 * Usage: java Unshade.java in.jar out.jar
 */
public class Unshade {
    static final String FROM = "org/jetbrains/kotlin/com/intellij/", TO = "com/intellij/";

    public static void main(String[] args) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(args[0]));
             ZipOutputStream out = new ZipOutputStream(new FileOutputStream(args[1]))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                byte[] b = in.readAllBytes();
                out.putNextEntry(new ZipEntry(e.getName()));
                out.write(e.getName().endsWith(".class") ? relocate(b) : b);
                out.closeEntry();
            }
        }
    }

    static byte[] relocate(byte[] b) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
        ByteArrayOutputStream bos = new ByteArrayOutputStream(b.length);
        DataOutputStream out = new DataOutputStream(bos);
        out.writeInt(in.readInt());      // magic
        out.writeInt(in.readInt());      // minor + major version
        int count = in.readUnsignedShort();
        out.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1: // Utf8: ASCII-only rewrite, so ISO-8859-1 keeps every other byte intact
                    byte[] s = new byte[in.readUnsignedShort()];
                    in.readFully(s);
                    byte[] r = new String(s, StandardCharsets.ISO_8859_1).replace(FROM, TO)
                            .getBytes(StandardCharsets.ISO_8859_1);
                    out.writeShort(r.length);
                    out.write(r);
                    break;
                case 7: case 8: case 16: case 19: case 20: copy(in, out, 2); break;
                case 15: copy(in, out, 3); break;
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: copy(in, out, 4); break;
                case 5: case 6: copy(in, out, 8); i++; break;
                default: throw new IOException("unknown constant pool tag " + tag);
            }
        }
        in.transferTo(out);              // the rest of the class file is unchanged
        return bos.toByteArray();
    }

    static void copy(DataInputStream in, DataOutputStream out, int n) throws IOException {
        byte[] x = new byte[n];
        in.readFully(x);
        out.write(x);
    }
}

