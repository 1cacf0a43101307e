package com.veltavex.benefitomessenger.Models;

/**
 * One row of the earning history.
 */
public class HistoryModel {
    public String points;
    public String date;
}
