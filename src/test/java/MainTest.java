/*
 * Starts the program as its own process, as its users do, types one choice a line into standard
 * input and checks what it prints. The program reads UTF-8 text from one static Scanner and ends
 * through System.exit, so every run ends with the bill (4) or exit (5) and must exit with 0.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

/**
 * Each test runs the compiled program once through run, feeding a fixed list of menu choices, then
 * inspects the combined output. The checks either match exact fragments or use count to tell how
 * often a prompt or block appeared. Money checks chain the shop's prices through several choices
 * and compare the printed totals and the final bill.
 */
class MainTest {
    /**
     * The prompt has no trailing newline, so the program's next output follows it on the same
     * line, which the assertions rely on.
     */
    private static final String MENU_PROMPT = "Hizmet seçiniz: ";

    private static String run(String... choices) throws Exception {
        // Uses the java launcher of the JVM running the tests, and the classpath requires the
        // classes to be compiled into target/classes first.
        String java = Path.of(System.getProperty("java.home"), "bin", "java").toString();
        // Merging standard error into standard output means any stack trace appears in the
        // captured text shown by failing assertions.
        Process process = new ProcessBuilder(java, "-Dfile.encoding=UTF-8", "-Dstdout.encoding=UTF-8",
                "-cp", "target/classes", "Main").redirectErrorStream(true).start();
        // Closing the stream sends end of input after the last choice, so a run whose choices
        // never reach exit or bill cannot wait for more input.
        try (OutputStream input = process.getOutputStream()) {
            input.write((String.join("\n", choices) + "\n").getBytes(StandardCharsets.UTF_8));
        }
        // Reading to the end returns only once the process closes its output, which happens when
        // it exits.
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(0, process.waitFor(), output);
        return output;
    }

    private static int count(String output, String text) {
        // A limit of -1 keeps trailing empty pieces, so a match at the very end still counts:
        // "aXbX" split on X gives three pieces, so two matches. Quoting makes dots and dashes
        // literal.
        return output.split(Pattern.quote(text), -1).length - 1;
    }

    @Test
    void mainMenuAnswersWrongChoiceAndExits() throws Exception {
        String output = run("9", "5");
        assertTrue(output.startsWith("KorTech'e Hoş Geldiniz\n1-Tamir işlemleri.\n2-Ürün listesi.\n"
                + "3-Sipariş ekranı.\n4-Fatura görüntüleme\n5-Çıkış.\n" + MENU_PROMPT + "Geçersiz Seçim\n"), output);
        assertEquals(2, count(output, MENU_PROMPT), output);
        assertTrue(output.endsWith(MENU_PROMPT + "Sistemden çıkılıyor...\n"), output);
    }

    @Test
    void productListShowsTheFourProductsBeforeAndAfterAnOrder() throws Exception {
        String listing = "ID: 1 Adı: MonitorStok adeti: 25Fiyatı: 2500\n"
                + "ID: 2 Adı: RAMStok adeti: 50Fiyatı: 1200\n"
                + "ID: 3 Adı: Graphic CardStok adeti: 50Fiyatı: 4200\n"
                + "ID: 4 Adı: HDDStok adeti: 50Fiyatı: 400\n";
        String output = run("2", "3", "1", "6", "2", "5");
        // The listing after ordering a Monitor still shows stock 25, because the listing's
        // products are separate from the ones orders change.
        assertEquals(2, count(output, MENU_PROMPT + listing), output);
    }

    @Test
    void screenRepairBuysMonitorOnlyOnUppercaseE() throws Exception {
        // 3300 is the Monitor's 2500 plus an 800 screen fee; a second repair answered "e" adds
        // only the fee, giving 4100, and starts no repair.
        String output = run("1", "1", "E", "4", "1", "e", "4", "5", "4");
        assertTrue(output.contains("Toplam işelm ücretiniz: 3300\n"), output);
        assertTrue(output.contains("Monitor tamir işlemi başladı... (10 saniye bekleme süresi)\n"
                + "10\n9\n8\n7\n6\n5\n4\n3\n2\n1\nMonitor tamir işlemi tamamlandı.\n"), output);
        assertEquals(1, count(output, "tamir işlemi başladı"), output);
        assertTrue(output.contains("Toplam işelm ücretiniz: 4100\n"), output);
        assertTrue(output.endsWith("Fatura tutarınız: 4100\n"), output);
    }

    @Test
    void hardwareRepairChargesFeeAndPartAndNothingOnAWrongPart() throws Exception {
        // 2200 is the RAM's 1200 plus a 1000 fee; choosing part 9 adds nothing.
        String output = run("1", "2", "2", "4", "2", "9", "4", "5", "4");
        assertTrue(output.contains("RAM tamir işlemi başladı... (8 saniye bekleme süresi)\n"
                + "8\n7\n6\n5\n4\n3\n2\n1\nRAM tamir işlemi tamamlandı.\n"), output);
        assertTrue(output.contains("Toplam işelm ücretiniz: 2200\n"), output);
        assertTrue(output.contains("Arızalı donanımı seçiniz: Geçersiz Seçim\n"), output);
        assertEquals(1, count(output, "tamir işlemi başladı"), output);
        assertTrue(output.endsWith("Fatura tutarınız: 2200\n"), output);
    }

    @Test
    void softwareInstallCountsDownSevenSeconds() throws Exception {
        String output = run("1", "3", "5", "4");
        assertTrue(output.contains("Yazılım yükleme işlemi başladı... (7 saniye bekleme süresi)\n"
                + "7\n6\n5\n4\n3\n2\n1\nYazılım yükleme tamamlandı.\n"), output);
        assertTrue(output.endsWith("Fatura tutarınız: 300\n"), output);
    }

    @Test
    void repairMenuShowsTheTotalAnswersWrongChoiceAndGoesBack() throws Exception {
        String output = run("1", "x", "4", "5", "5");
        assertTrue(output.contains("İşlem seçiniz: Geçersiz Seçim\n"), output);
        assertTrue(output.contains("İşlem seçiniz: Toplam işelm ücretiniz: 0\n"), output);
        assertTrue(output.contains("İşlem seçiniz: Bir önceki menüye dönülüyor...\nKorTech'e Hoş Geldiniz\n"), output);
        assertTrue(output.endsWith("Sistemden çıkılıyor...\n"), output);
    }

    @Test
    void ordersListTheNamesInOrderAndAddToTheBill() throws Exception {
        // 2500 + 1200 + 2500 + 4200 + 400 = 10800, duplicates included.
        String output = run("3", "1", "2", "1", "3", "4", "x", "5", "6", "4");
        assertTrue(output.contains("6-Bir önceki menü\nGeçersiz Seçim\n"), output);
        assertTrue(output.contains("Sipariş listeniz şu şekilde:\nMonitor\nRAM\nMonitor\nGraphic Card\nHDD\n"
                + "--------------\n"), output);
        assertTrue(output.contains("6-Bir önceki menü\nBir önceki menüye dönülüyor...\nKorTech'e Hoş Geldiniz\n"), output);
        assertTrue(output.endsWith("Fatura tutarınız: 10800\n"), output);
    }

    @Test
    void billAddsRepairsAndOrdersAndEndsTheProgram() throws Exception {
        // 3300 from the screen repair plus 1200 for RAM gives 4500; the trailing 1 is never read
        // because the bill ends the program.
        String output = run("1", "1", "E", "5", "3", "2", "6", "4", "1");
        assertTrue(output.endsWith(MENU_PROMPT + "Fatura tutarınız: 4500\n"), output);
    }
}
