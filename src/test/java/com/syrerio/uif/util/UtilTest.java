/*
 * Checks the utility classes: IString transliteration into an alternate locale, SortedVector
 * ordering and duplicate handling, bundle lookup through a SimpleResHelper subclass, GIFEncoder
 * output read back by ImageIO, and SMTPMail against a local GreenMail server, a closed port and a
 * server replying 554. The locale test restores the default locale in finally.
 */
package com.syrerio.uif.util;

import static org.junit.Assert.*;

import com.icegreen.greenmail.store.StoredMessage;
import com.icegreen.greenmail.user.GreenMailUser;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import jakarta.mail.internet.MimeMessage;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import javax.imageio.ImageIO;
import org.junit.Test;

public class UtilTest {

  @Test
  public void istringTransliteratesItsAltString() {
    // Arguments are the text, its source locale and the target locale; the alt string is the Latin
    // rendering, while plain ASCII keeps base, sort and alt strings equal.
    assertEquals("privet", new IString("привет", new Locale("ru", "RU"), Locale.US).getAltString());
    assertEquals("sushi", new IString("すし", Locale.JAPAN, Locale.US).getAltString());
    IString abc = new IString("abc");
    assertEquals("abc/abc/abc", abc.getBaseString() + "/" + abc.getSortString() + "/" + abc.getAltString());
    // concat extends both the base and the alt string.
    IString more = abc.concat("de");
    assertEquals("abcde", more.getBaseString());
    assertEquals("abcde", more.getAltString());
    Locale before = Locale.getDefault();
    try {
      // The one-argument constructor takes its source locale from the default, so a Russian
      // default also gives the transliteration.
      Locale.setDefault(new Locale("ru", "RU"));
      assertEquals("privet", new IString("привет").getAltString());
    } finally {
      Locale.setDefault(before);
    }
  }

  @Test
  public void sortedVectorKeepsIStringsInOrder() {
    SortedVector v = new SortedVector();
    for (String s : new String[] {"pear", "apple", "fig", "apple"}) {
      v.addElement(new IString(s));
    }
    // The second apple is dropped and elements stay sorted, so fig is at index 1.
    assertEquals("[apple, fig, pear]", v.toString());
    assertEquals(1, v.indexOf(new IString("fig")));
    assertEquals("pear", v.elementMatching(new IString("pear")).toString());
    assertTrue(v.removeElement(new IString("fig")));
    assertFalse(v.contains(new IString("fig")));
    assertEquals(2, v.size());
  }

  static class GeneralHelper extends SimpleResHelper {
    public String getBundleName() {
      return "com.syrerio.uif.Resources.GeneralResources";
    }
  }

  @Test
  public void simpleResHelperReadsAndNamesItsBundle() {
    GeneralHelper res = new GeneralHelper();
    assertEquals("Ready", res.getString("ReadyText"));
    // Arguments are ignored when the text has no placeholders.
    assertEquals("OK", res.getString("OKButton", new Object[] {"unused"}));
    try {
      res.getString("NoSuchKey");
      fail();
    } catch (MissingResourceException e) {
      // The missing-resource message names both the key and the bundle.
      assertTrue(e.toString().endsWith("NoSuchKey in com.syrerio.uif.Resources.GeneralResources"));
    }
  }

  @Test
  public void gifEncoderKeepsTwoHundredColours() throws Exception {
    int[] px = new int[64 * 64];
    for (int i = 0; i < px.length; i++) {
      // Green and blue both equal 1 + i % 200, giving 200 distinct colours, and red also has bit
      // 0x40 set: i = 0 gives 0x410101, i = 199 gives 0xC8C8C8.
      px[i] = 0x010101 * (1 + i % 200) | 0x40 << 16;
    }
    // A zero pixel is expected back fully transparent, so only its alpha is checked.
    px[77] = 0;
    BufferedImage im = ImageIO.read(new ByteArrayInputStream(new GIFEncoder(64, px).getImageData()));
    for (int i = 0; i < px.length; i++) {
      int argb = im.getRGB(i % 64, i / 64);
      if (i == 77) {
        assertEquals(0, argb >>> 24);
      } else {
        assertEquals("pixel " + i, px[i] & 0xffffff, argb & 0xffffff);
      }
    }
  }

  @Test
  public void smtpMailDeliversToTheServer() throws Exception {
    int port;
    // Binds port 0 to obtain a free port, then closes it so GreenMail can take it.
    try (ServerSocket s = new ServerSocket(0)) {
      port = s.getLocalPort();
    }
    GreenMail server = new GreenMail(new ServerSetup(port, "127.0.0.1", "smtp"));
    server.start();
    GreenMailUser ann = server.setUser("ann@example.com", "ann", "pw");
    try {
      SMTPMail mail = new SMTPMail("ann@example.com", "bob", "Subject: hi\r\n\r\nHello Ann\r\n...");
      mail.addServer("127.0.0.1");
      mail.setMailPort(port);
      mail.sendit();
      List<StoredMessage> got = server.getManagers().getImapHostManager().getInbox(ann).getMessages();
      assertEquals(1, got.size());
      MimeMessage m = got.get(0).getMimeMessage();
      // The ... line must arrive intact, which needs SMTP dot-stuffing on the client side, since
      // the server strips one leading dot.
      assertEquals("Hello Ann\r\n...", ((String) m.getContent()).trim());
      // The bare sender name bob is expected to gain a domain in the envelope sender.
      assertTrue(m.getHeader("Return-Path")[0].startsWith("<bob@"));
    } finally {
      server.stop();
    }
    // The server is stopped, so sending to the same port must fail with a runtime exception.
    SMTPMail nobody = new SMTPMail("ann@example.com", "bob", "x");
    nobody.addServer("127.0.0.1");
    nobody.setMailPort(port);
    try {
      nobody.sendit();
      fail();
    } catch (RuntimeException e) {
      // no server
    }
    try (ServerSocket refusing = new ServerSocket(0)) {
      // Fake server that greets with 554, then reads: -1 means the client closed the connection, 0
      // an I/O error or the three-second timeout.
      CompletableFuture<Integer> closed = CompletableFuture.supplyAsync(() -> {
        try (Socket s = refusing.accept()) {
          s.getOutputStream().write("554 busy\r\n".getBytes());
          s.setSoTimeout(3000);
          return s.getInputStream().read();
        } catch (IOException e) {
          return 0;
        }
      });
      SMTPMail busy = new SMTPMail("ann@example.com", "bob", "x");
      busy.addServer("127.0.0.1");
      busy.setMailPort(refusing.getLocalPort());
      try {
        busy.sendit();
        fail();
      } catch (IOException e) {
        // The rejection surfaces as an IOException carrying the server's reply.
        assertTrue(e.getMessage().contains("554 busy"));
      }
      assertEquals(-1, (int) closed.get(10, TimeUnit.SECONDS));
    }
  }
}
