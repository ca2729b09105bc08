/*
 * One page of order rows. GroupPurchaseOrderFragment builds it from the response's data object
 * with GsonUtil.GsonToBean and keeps only getData(). The four paging ints have no getters and
 * appear only in toString.
 */
package com.bratelix.app.mine_module.bean;

import java.util.List;

public class MyOrderBeam {

  private int total;
  private int per_page;
  private int current_page;
  private int last_page;
  /**
   * Null when the source has no list. The fragment passes it straight to its adapter.
   */
  private List<MyOrderBeamDataList> data;

  public List<MyOrderBeamDataList> getData() {
    return data;
  }


  /**
   * Prints the row list through each row's own toString.
   */
  @Override
  public String toString() {
    return "MyOrderBeam{" +
            "total=" + total +
            ", per_page=" + per_page +
            ", current_page=" + current_page +
            ", last_page=" + last_page +
            ", data=" + data +
            '}';
  }

  /**
   * One order row. The fragment puts goods_name, seller_shop_title, username and pay_time straight
   * into labels. It shows alipay_total_price for type "1" and pay_price for other types, and
   * pub_share_pre_fee as the estimated earnings. It compares status against "3", "12" and "13".
   */
  public static class MyOrderBeamDataList {

    private int id;
    private int user_id;
    private String goods_id;
    private String order_sn;
    private String goods_name;
    private String status;
    private String seller_shop_title;
    private String pay_time;
    private String pay_price;
    private String alipay_total_price;
    private String pub_share_pre_fee;
    private String username;
    private String item_img;

    public int getId() {
      return id;
    }

    public int getUser_id() {
      return user_id;
    }

    public String getGoods_id() {
      return goods_id;
    }

    public String getOrder_sn() {
      return order_sn;
    }

    public String getGoods_name() {
      return goods_name;
    }

    public String getStatus() {
      return status;
    }

    public String getSeller_shop_title() {
      return seller_shop_title;
    }

    public String getPay_time() {
      return pay_time;
    }

    public String getPay_price() {
      return pay_price;
    }

    public String getAlipay_total_price() {
      return alipay_total_price;
    }

    public String getPub_share_pre_fee() {
      return pub_share_pre_fee;
    }

    public String getUsername() {
      return username;
    }

    public String getItem_img() {
      return item_img;
    }


    /**
     * The output starts with "DataList{" rather than the class name, so search logs for that
     * prefix.
     */
    @Override
    public String toString() {
      return "DataList{" +
              "id=" + id +
              ", user_id=" + user_id +
              ", goods_id='" + goods_id + '\'' +
              ", order_sn='" + order_sn + '\'' +
              ", goods_name='" + goods_name + '\'' +
              ", status='" + status + '\'' +
              ", seller_shop_title='" + seller_shop_title + '\'' +
              ", pay_time='" + pay_time + '\'' +
              ", pay_price='" + pay_price + '\'' +
              ", alipay_total_price='" + alipay_total_price + '\'' +
              ", pub_share_pre_fee='" + pub_share_pre_fee + '\'' +
              ", username='" + username + '\'' +
              ", item_img='" + item_img + '\'' +
              '}';
    }
  }
}
