/*
 * Response wrapper that extends BaseBean and carries one DataBean of eight earnings and
 * order-count figures. Every figure is kept as a String, exactly as received, so callers must
 * parse it before doing any arithmetic. Each field has a plain getter and setter whose name
 * repeats the snake_case field name.
 */
package com.bratelix.app.mine_module.bean;

import com.bratelix.app.shop_module.home_presenter.BaseBean;

public class IncomeBean extends BaseBean {

  /**
   * Stays null until setData is called or a mapper fills it, so check getData() for null before
   * reading it.
   */
  private DataBean data;

  public DataBean getData() {
    return data;
  }

  public void setData(DataBean data) {
    this.data = data;
  }

  /**
   * None of these fields has a default, so any figure missing from the source stays null rather
   * than "0".
   */
  public static class DataBean {

    private String money;
    private String tx_earnings;
    private String total_earnings;
    private String no_settlement;
    private String yg_earnings;
    private String total_order_num;
    private String td_earnings;
    private String team_total_order_num;

    public String getMoney() {
      return money;
    }

    public void setMoney(String money) {
      this.money = money;
    }

    public String getTx_earnings() {
      return tx_earnings;
    }

    public void setTx_earnings(String tx_earnings) {
      this.tx_earnings = tx_earnings;
    }

    public String getTotal_earnings() {
      return total_earnings;
    }

    public void setTotal_earnings(String total_earnings) {
      this.total_earnings = total_earnings;
    }

    public String getNo_settlement() {
      return no_settlement;
    }

    public void setNo_settlement(String no_settlement) {
      this.no_settlement = no_settlement;
    }

    public String getYg_earnings() {
      return yg_earnings;
    }

    public void setYg_earnings(String yg_earnings) {
      this.yg_earnings = yg_earnings;
    }

    public String getTotal_order_num() {
      return total_order_num;
    }

    public void setTotal_order_num(String total_order_num) {
      this.total_order_num = total_order_num;
    }

    public String getTd_earnings() {
      return td_earnings;
    }

    public void setTd_earnings(String td_earnings) {
      this.td_earnings = td_earnings;
    }

    public String getTeam_total_order_num() {
      return team_total_order_num;
    }

    public void setTeam_total_order_num(String team_total_order_num) {
      this.team_total_order_num = team_total_order_num;
    }
  }
}
