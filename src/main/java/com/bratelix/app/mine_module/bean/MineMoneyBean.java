/*
 * Response wrapper that extends BaseBean and holds a DataBean of five money figures: current
 * money, two monthly figures, last month and a total. Each figure is a String with a matching
 * getter and setter, so numeric use needs parsing first.
 */
package com.bratelix.app.mine_module.bean;

import com.bratelix.app.shop_module.home_presenter.BaseBean;

public class MineMoneyBean extends BaseBean {


  /**
   * Null until set, so check getData() for null first.
   */
  private DataBean data;

  public DataBean getData() {
    return data;
  }

  public void setData(DataBean data) {
    this.data = data;
  }

  /**
   * A field that was never supplied reads back as null, not as an empty string or zero.
   */
  public static class DataBean {

    private String money;
    private String amount_month_yg;
    private String month_earnings;
    private String last_month_earnings;
    private String total_earnings;

    public String getMoney() {
      return money;
    }

    public void setMoney(String money) {
      this.money = money;
    }

    public String getAmount_month_yg() {
      return amount_month_yg;
    }

    public void setAmount_month_yg(String amount_month_yg) {
      this.amount_month_yg = amount_month_yg;
    }

    public String getMonth_earnings() {
      return month_earnings;
    }

    public void setMonth_earnings(String month_earnings) {
      this.month_earnings = month_earnings;
    }

    public String getLast_month_earnings() {
      return last_month_earnings;
    }

    public void setLast_month_earnings(String last_month_earnings) {
      this.last_month_earnings = last_month_earnings;
    }

    public String getTotal_earnings() {
      return total_earnings;
    }

    public void setTotal_earnings(String total_earnings) {
      this.total_earnings = total_earnings;
    }
  }
}
