/*
 * Runs a console menu for a repair and parts shop, reading single-character choices from one
 * shared Scanner. The main loop sends each choice to a repair submenu, a product listing, an order
 * submenu, bill display or exit. Repairs and orders both add to the static totalBill and lower the
 * stock of the four static Product objects, so every flow sees the same running totals. Repair
 * helpers simulate work with a one-second-per-step countdown, and the program ends only through
 * System.exit.
 */
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

public class Main {
    /**
     * Shared by main and every helper. Each read takes one whitespace-separated token and uses
     * only its first character, so typing 12 selects option 1.
     */
    static Scanner sc = new Scanner(System.in);
    /**
     * Running bill in whole currency units for the life of the process. It accumulates repair
     * fees, part prices and orders and is never reset.
     */
    static int totalBill = 0;

    /**
     * Used only to list products in menu option 2; ordering and repairs work on the static Product
     * fields below instead.
     */
    static ProductRepository productRepository = new ProductRepository();

    /**
     * Each of the four products is a single shared instance, so ordering or repairing one changes
     * its stock in place, and the order list holds references to these same objects.
     */
    static Product monitor = new Product(
            1,
            "Monitor",
            25,
            2500,
            10
    );

    static Product ram = new Product(
            2,
            "RAM",
            50,
            1200,
            8
    );

    static Product graphicCard = new Product(
            3,
            "Graphic Card",
            50,
            4200,
            14
    );

    static Product hdd = new Product(
            4,
            "HDD",
            50,
            400,
            25
    );

    /**
     * Can hold the same Product many times, once per order, and is never cleared.
     */
    static List<Product> orderList = new ArrayList<>();

    public static void main(String[] args) {
        boolean appStatus = false;
        // appStatus is never set to true, so this loop ends only when option 4 or 5 calls
        // System.exit.
        while (!appStatus) {
            System.out.print("KorTech'e Hoş Geldiniz\n1-Tamir işlemleri.\n2-Ürün listesi.\n3-Sipariş ekranı.\n4-Fatura görüntüleme\n5-Çıkış.\nHizmet seçiniz: ");
            // If standard input ends, Scanner.next throws NoSuchElementException and the program
            // stops.
            char mainOption = sc.next().charAt(0);
            switch (mainOption) {
                case '1':
                    boolean repairStatus = false;
                    while (!repairStatus) {
                        System.out.print("\n1-Ekran Tamiri(800₺)\n2-Donanım Tamiri(1000₺)\n3-Yazılım Yükleme(300₺)\n4-Fatura Görüntüleme\n5-Bir Önceki Menü\nİşlem seçiniz: ");
                        char repairOption = sc.next().charAt(0);
                        switch (repairOption) {
                            case '1':
                                // The service fee is charged before the helper runs, so it stays
                                // on the bill whether a new monitor is bought or the old one is
                                // repaired.
                                totalBill += 800;
                                monitorRepair();
                                break;
                            case '2':
                                hardwareRepair();
                                break;
                            case '3':
                                totalBill += 300;
                                softwareUpdate();
                                break;
                            case '4':
                                // Shows the running total without leaving the submenu or ending
                                // the program, unlike main option 4.
                                System.out.println("Toplam işelm ücretiniz: " + totalBill);
                                break;
                            case '5':
                                System.out.println("Bir önceki menüye dönülüyor...");
                                repairStatus = true;
                                break;
                            default:
                                System.out.println("Geçersiz Seçim");
                                break;
                        }
                    }
                    break;
                case '2':
                    for (Product product : productRepository.list()) {
                        System.out.println("ID: " + product.getProductId() + " Adı: " + product.getProductName() + "Stok adeti: " + product.getStock() + "Fiyatı: " + product.getPrice());
                    }
                    break;
                case '3':
                    boolean orderStatus = false;
                    while (!orderStatus) {
                        System.out.println("Sipariş etmek istediğiniz ürünü seçiniz\n1-Monitör\n2-RAM\n3-Ekran Kartı\n4-HDD\n5-Spariş Listesi\n6-Bir önceki menü");
                        char buyProduct = sc.next().charAt(0);
                        switch (buyProduct) {
                            case '1':
                                // Refuses the order when none is left in stock. Otherwise adds the
                                // shared instance, lowers its stock by one and adds its price.
                                // Ordering the monitor twice lists it twice and adds its price twice.
                                if (monitor.getStock() <= 0) {
                                    System.out.println("Stokta ürün kalmadı.");
                                    break;
                                }
                                orderList.add(monitor);
                                monitor.setStock(monitor.getStock() - 1);
                                totalBill += monitor.getPrice();
                                break;
                            case '2':
                                if (ram.getStock() <= 0) {
                                    System.out.println("Stokta ürün kalmadı.");
                                    break;
                                }
                                orderList.add(ram);
                                ram.setStock(ram.getStock() - 1);
                                totalBill += ram.getPrice();
                                break;
                            case '3':
                                if (graphicCard.getStock() <= 0) {
                                    System.out.println("Stokta ürün kalmadı.");
                                    break;
                                }
                                orderList.add(graphicCard);
                                graphicCard.setStock(graphicCard.getStock() - 1);
                                totalBill += graphicCard.getPrice();
                                break;
                            case '4':
                                if (hdd.getStock() <= 0) {
                                    System.out.println("Stokta ürün kalmadı.");
                                    break;
                                }
                                orderList.add(hdd);
                                hdd.setStock(hdd.getStock() - 1);
                                totalBill += hdd.getPrice();
                                break;
                            case '5':
                                System.out.println("Sipariş listeniz şu şekilde:");
                                // Prints names in the order they were selected, duplicates
                                // included.
                                for (Product product : orderList) {
                                    System.out.println(product.getProductName());
                                }
                                System.out.println("--------------");
                                break;
                            case '6':
                                System.out.println("Bir önceki menüye dönülüyor...");
                                orderStatus = true;
                                break;
                            default:
                                System.out.println("Geçersiz Seçim");
                                break;
                        }
                    }
                    break;
                case '4':
                    // Shows the accumulated bill and ends the whole program, so the break after it
                    // is never reached.
                    System.out.println("Fatura tutarınız: " + totalBill);
                    System.exit(0);
                    break;
                case '5':
                    System.out.println("Sistemden çıkılıyor...");
                    System.exit(0);
                    break;
                default:
                    System.out.println("Geçersiz Seçim");
                    break;
            }
        }
    }

    /**
     * Runs after the 800 screen fee has been added. Only an uppercase E buys a new monitor, adding
     * its price on top of the fee and lowering its stock. Any other answer, including lowercase e,
     * starts the repair countdown instead.
     */
    private static void monitorRepair() {
        System.out.print("Yeni monitör almak ister misiniz (E)(H): ");
        char buyNew = sc.next().charAt(0);
        if (buyNew == 'E') {
            monitor.setStock(monitor.getStock() - 1);
            totalBill += monitor.getPrice();
        } else {
            int beklemeSuresi = monitor.getRepairTime();
            System.out.println("Monitor tamir işlemi başladı... (" + beklemeSuresi + " saniye bekleme süresi)");
            // Counts down from the repair time to 1, sleeping one second per step. A repair time
            // of 10 prints 10 down to 1 and takes about ten seconds; zero or less prints nothing.
            for (int i = beklemeSuresi; i >= 1; i--) {
                try {
                    System.out.println(i);
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            System.out.println("Monitor tamir işlemi tamamlandı.");
        }
    }

    /**
     * Each valid choice charges the 1000 hardware fee and the chosen part's price and takes one
     * from its stock before the countdown, so a RAM repair costs 1000 plus the RAM price.
     */
    private static void hardwareRepair() {
        System.out.print("1-Ekran Kartı\n2-RAM \n3-HDD\nArızalı donanımı seçiniz: ");
        char defectedProduct = sc.next().charAt(0);

        switch (defectedProduct) {
            case '1':
                graphicCard.setStock(graphicCard.getStock() - 1);
                totalBill += 1000 + graphicCard.getPrice();
                int beklemeSuresi = graphicCard.getRepairTime();
                System.out.println("Ekran kartı tamir işlemi başladı... (" + beklemeSuresi + " saniye bekleme süresi)");
                for (int i = beklemeSuresi; i >= 1; i--) {
                    try {
                        System.out.println(i);
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                System.out.println("Ekran kartı tamir işlemi tamamlandı.");
                break;
            case '2':
                ram.setStock(ram.getStock() - 1);
                totalBill += 1000 + ram.getPrice();
                // Reuses the variable declared in case 1, because all switch cases share one scope
                // and redeclaring it here would not compile.
                beklemeSuresi = ram.getRepairTime();
                System.out.println("RAM tamir işlemi başladı... (" + beklemeSuresi + " saniye bekleme süresi)");
                for (int i = beklemeSuresi; i >= 1; i--) {
                    try {
                        System.out.println(i);
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                System.out.println("RAM tamir işlemi tamamlandı.");
                break;
            case '3':
                hdd.setStock(hdd.getStock() - 1);
                totalBill += 1000 + hdd.getPrice();
                beklemeSuresi = hdd.getRepairTime();
                System.out.println("HDD tamir işlemi başladı... (" + beklemeSuresi + " saniye bekleme süresi)");
                for (int i = beklemeSuresi; i >= 1; i--) {
                    try {
                        System.out.println(i);
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                System.out.println("HDD tamir işlemi tamamlandı.");
                break;
            // No fee or part price is charged and no countdown runs.
            default:
                System.out.println("Geçersiz Seçim");
                break;
        }
    }

    private static void softwareUpdate() {
        // Fixed seven-second countdown that does not depend on any Product repair time; the caller
        // adds the 300 fee.
        int beklemeSuresi = 7;
        System.out.println("Yazılım yükleme işlemi başladı... (" + beklemeSuresi + " saniye bekleme süresi)");
        for (int i = beklemeSuresi; i >= 1; i--) {
            try {
                System.out.println(i);
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        System.out.println("Yazılım yükleme tamamlandı.");
    }
}
