// Stand-in for the app's backend server, used for local runs and tests (not the real server).
package standin;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

/** Generated media: solid-colour PNG logos and a few KB of fake MPEG audio. */
final class Media {
    private Media() {
    }

    /** A 64x64 PNG in one colour derived from the name. */
    static byte[] png(String name) throws IOException {
        int h = name.hashCode();
        Color c = new Color(64 + ((h >>> 16) & 0x7f), 64 + ((h >>> 8) & 0x7f), 64 + (h & 0x7f));
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(c);
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** About 4 KB: ten MPEG-1 Layer III frame headers (128 kbit/s, 44.1 kHz) with silent payloads. */
    static byte[] audio() {
        int frame = 417, frames = 10;
        byte[] b = new byte[frame * frames];
        for (int i = 0; i < frames; i++) {
            int o = i * frame;
            b[o] = (byte) 0xFF;
            b[o + 1] = (byte) 0xFB;
            b[o + 2] = (byte) 0x90;
            b[o + 3] = (byte) 0x64;
        }
        return b;
    }
}
