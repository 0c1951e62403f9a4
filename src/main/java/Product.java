/**
 * One product of the shop: its id, name, stock, price in whole currency units and repair time in
 * seconds. Only the stock changes after construction, when a product is ordered or used in a repair.
 */
public class Product {
    private final int productId;
    private final String productName;
    private int stock;
    private final int price;
    private final int repairTime;

    public Product(int productId, String productName, int stock, int price, int repairTime) {
        this.productId = productId;
        this.productName = productName;
        this.stock = stock;
        this.price = price;
        this.repairTime = repairTime;
    }

    public int getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public int getPrice() {
        return price;
    }

    public int getRepairTime() {
        return repairTime;
    }
}
