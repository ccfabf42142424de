package com.dormelio.xco.widget.model;

/** A bank account the transfer can go to: its number and the name shown in the account list. */
public class Account {
    private String number = "";
    private String name = "";

    public Account() {
    }

    public Account(String number, String name) {
        this.number = number;
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public String getName() {
        return name;
    }
}
