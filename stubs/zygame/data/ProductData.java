/*
 * Stand-in for zygame's product data: one of the game's pay codes.
 */
package zygame.data;

public class ProductData {
    private final String name;

    /** host: the game's product. */
    public ProductData(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
