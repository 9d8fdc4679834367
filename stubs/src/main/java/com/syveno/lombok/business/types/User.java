// Stand-in for the missing printing SDK: a user (client user, job owner) known by name.
package com.syveno.lombok.business.types;

public class User {

    private String name;

    public User(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
