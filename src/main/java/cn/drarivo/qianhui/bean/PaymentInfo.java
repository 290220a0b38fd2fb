/*
 * One purchasable goods option: prices, discount, points and per-point price, all as strings. It
 * also holds a checked flag and two booleans, wx and ali.
 */
package cn.drarivo.qianhui.bean;

import java.io.Serializable;

public class PaymentInfo implements Serializable {

    public String originalPrice;
    public String discount;
    public String goodsId;
    public String price;//支付价格
    public String goodsName;
    public String points;
    public String avgPrice;//每个点数的价格
    public String avgUnit;
    public boolean isChecked = false;
    /**
     * Both default to false. Nothing in this class ties them to each other or to isChecked.
     */
    public boolean wx;
    public boolean ali;

}
