package com.veltavex.benefitomessenger.Models;

/**
 * An offer or shop entry. Filled by Gson from the get_offers reply, so the field names are the
 * reply's keys.
 */
public class Offers {

    private String id;
    private String basename;
    private String url;
    private String instr;
    private String name;
    private String cp;
    private String image;
    private String disc;
    private String expire;
    private String list_order;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBasename() {
        return basename;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getInstr() {
        return instr;
    }

    public void setInstr(String instr) {
        this.instr = instr;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCp() {
        return cp;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDisc() {
        return disc;
    }

    public void setDisc(String disc) {
        this.disc = disc;
    }

    public String getExpire() {
        return expire;
    }

    public String getList_order() {
        return list_order;
    }

    public void setList_order(String list_order) {
        this.list_order = list_order;
    }
}
