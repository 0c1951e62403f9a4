/*
 * Holds the shop's four products for the product listing (main menu option 2). It is created
 * before Main's static Product fields, so it holds instances of its own with the same values, and
 * orders and repairs, which change Main's instances, leave these as they are.
 */
import java.util.ArrayList;
import java.util.List;

public class ProductRepository {
    private final List<Product> products = new ArrayList<>();

    public ProductRepository() {
        products.add(new Product(1, "Monitor", 25, 2500, 10));
        products.add(new Product(2, "RAM", 50, 1200, 8));
        products.add(new Product(3, "Graphic Card", 50, 4200, 14));
        products.add(new Product(4, "HDD", 50, 400, 25));
    }

    /**
     * Returns the products in id order.
     */
    public List<Product> list() {
        return products;
    }
}
