/*
 * Second paged list shape. It has the same ListBean paging as UserBalanceListBean but no
 * total_money, and each row carries an amount, a create time, a real name and an int check_status.
 */
package com.bratelix.app.mine_module.bean;

import java.util.List;

public class UserBalanceListBeanTow {


  /**
   * getLists() returns this field, which is null when absent.
   */
  private ListBean list;

  public ListBean getLists() {
    return list;
  }

  public static class ListBean {

    private int total;
    private int per_page;
    private int current_page;
    private int last_page;
    private List<DataList> data;

    /**
     * Leaves data null. Only reflection fills the rows.
     */
    public ListBean(int total, int per_page, int current_page, int last_page) {
      this.total = total;
      this.per_page = per_page;
      this.current_page = current_page;
      this.last_page = last_page;
    }

    public int getTotal() {
      return total;
    }

    public int getPer_page() {
      return per_page;
    }

    public int getCurrent_page() {
      return current_page;
    }

    public int getLast_page() {
      return last_page;
    }

    /**
     * Returns data under a different name and may be null.
     */
    public List<DataList> getListBean() {
      return data;
    }

    @Override
    public String toString() {
      return "ListBean{" +
              "total=" + total +
              ", per_page=" + per_page +
              ", current_page=" + current_page +
              ", last_page=" + last_page +
              ", data=" + data +
              '}';
    }
  }

  /**
   * Row with only getters. getDataListCreatetime reads create_time.
   */
  public static class DataList {
    private int id;
    private String amount_money;
    private String create_time;
    private String real_name;
    /**
     * An int, so it reads 0 when absent and cannot be told apart from an explicit 0.
     */
    private int check_status;

    public int getDataId() {
      return id;
    }

    public String getAmount_money() {
      return amount_money;
    }

    public String getDataListCreatetime() {
      return create_time;
    }

    public String getReal_name() {
      return real_name;
    }

    public int getCheck_status() {
      return check_status;
    }
  }
}
