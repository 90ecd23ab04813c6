package com.belnevia.msc.openapi.employer;

import org.apache.thrift.TEnum;

/**
 * Integer codes carried by TTalentQuery field 12. The numbers are what travel on the wire, so they
 * must stay stable even if constants are renamed or reordered.
 */
public enum TTalentQueryOption implements TEnum {
    DEFAULT(0),
    WEEKLY_NEW(1),
    WEEKLY_ACTIVE(2);

    private final int value;

    private TTalentQueryOption(int value) {
        this.value = value;
    }

    /**
     * Get the integer value of this enum value, as defined in the Thrift IDL.
     */
    public int getValue() {
        return value;
    }

    /**
     * Find a the enum type by its integer value, as defined in the Thrift IDL.
     * @return null if the value is not found.
     */
    public static TTalentQueryOption findByValue(int value) { 
        // Returns null for any code other than 0, 1 or 2; TTalentQuery.read stores that null as
        // "no option".
        switch (value) {
            case 0:
                return DEFAULT;
            case 1:
                return WEEKLY_NEW;
            case 2:
                return WEEKLY_ACTIVE;
            default:
                return null;
        }
    }
}
