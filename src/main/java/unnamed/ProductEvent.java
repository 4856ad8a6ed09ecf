/*
 * Serializable event carrying a product event type code and, optionally, the product it concerns.
 */
package unnamed;

import java.io.Serializable;

public class ProductEvent implements Serializable {

    /**
     * 新增产品
     */
    public static final int ADD = 1;
    /**
     * 删除产品
     */
    public static final int DELETE = 2;
    /**
     * 更新产品
     */
    public static final int UPDATE = 3;
    /**
     * 订阅产品
     */
    public static final int SUBSCRIBE = 4;
    /**
     * 切换选中产品
     */
    public static final int CUR_PRODUCT_CHANGE = 5;

    /**
     * 事件类型
     */
    private int eventType;

    /**
     * Set only by the two-argument constructor or the setter; null otherwise.
     */
    private Product mProduct;

    /**
     * Only this constructor resets ProductChangeNotifier, and only for CUR_PRODUCT_CHANGE, at the
     * moment the event is built. The two-argument constructor and setEventType never do, even with
     * that type.
     */
    public ProductEvent(int eventType) {
        super();
        this.eventType = eventType;
        if (eventType == CUR_PRODUCT_CHANGE) {
            ProductChangeNotifier.getInstance().resetAll();
        }
    }

    public ProductEvent(int eventType, Product mProduct) {
        super();
        this.eventType = eventType;
        this.mProduct = mProduct;
    }


    public int getEventType() {
        return eventType;
    }


    public void setEventType(int eventType) {
        this.eventType = eventType;
    }


    public Product getmProduct() {
        return mProduct;
    }


    public void setmProduct(Product mProduct) {
        this.mProduct = mProduct;
    }


    public boolean isSelectProductChange() {
        return eventType == CUR_PRODUCT_CHANGE;


    }

}
