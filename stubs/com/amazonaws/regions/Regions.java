/* Stand-in for the AWS SDK's region names. */
package com.amazonaws.regions;

/**
 * Only two regions exist in this stub.
 */
public enum Regions {
    US_EAST_1("us-east-1"),
    EU_WEST_1("eu-west-1");

    private final String name;

    Regions(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
