/*
 * Holds a bank's id, name and logo URL as plain public string fields with getters and setters and
 * no logic.
 */
package com.app.kcz.driver.entiy;

/**
 * A bank that a card can be bound to.
 */
public class BankItem {
    /**
     * Kept as text, unlike the int id of CityVo.
     */
    public String id;
    public String name;
    public String logoUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }
}
