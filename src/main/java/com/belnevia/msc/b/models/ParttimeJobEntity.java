package com.belnevia.msc.b.models;

import java.io.Serializable;
import java.util.List;

/**
 * A part-time job form as the web API sends it: the "data" of GET /mbp/pt/tpl (the last job used as
 * a template) and the "data.form" of /mbp/pt/get (a stored job to edit or copy). Each field is an
 * object whose "value" is the field's value; choice fields also carry their "items" ({key, value}
 * pairs, key as text). Dates are epoch milliseconds, coordinates are degrees * 1e6. The list
 * "data.prCategory" of /mbp/pt/get holds PrCategoryEntity. Mapped by Gson and passed as an intent
 * extra, so every part is Serializable.
 */
public class ParttimeJobEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private TextEntity title;

    private TextEntity body;

    private IntEntity limitMale;

    private IntEntity limitFemale;

    private IntEntity limitAny;

    private SalaryEntity salary;

    private TextEntity salaryUnit;

    private TextEntity clearingType;

    private TextEntity clearingTime;

    private LocationIdEntity locationId;

    private MeetLocIdEntity meetLocId;

    private TextEntity meetTime;

    private TimeEntity beginAt;

    private TimeEntity endAt;

    private TimeEntity cutoffAt;

    private CatIdsEntity catIds;

    private PrCatIdsEntity prCatIds;

    private AreaIdsEntity areaIds;

    private DomainEntity domain;

    private ScheduledEntity scheduled;

    private SpecialsEntity specials;

    private AnyDaysEntity anyDays;

    private TextEntity workTime;

    private TextEntity contact;

    private TextEntity contactTel;

    public TextEntity getTitle() {
        return title;
    }

    public TextEntity getBody() {
        return body;
    }

    public IntEntity getLimitMale() {
        return limitMale;
    }

    public IntEntity getLimitFemale() {
        return limitFemale;
    }

    public IntEntity getLimitAny() {
        return limitAny;
    }

    public SalaryEntity getSalary() {
        return salary;
    }

    public TextEntity getSalaryUnit() {
        return salaryUnit;
    }

    public TextEntity getClearingType() {
        return clearingType;
    }

    public TextEntity getClearingTime() {
        return clearingTime;
    }

    public LocationIdEntity getLocationId() {
        return locationId;
    }

    public MeetLocIdEntity getMeetLocId() {
        return meetLocId;
    }

    public TextEntity getMeetTime() {
        return meetTime;
    }

    public TimeEntity getBeginAt() {
        return beginAt;
    }

    public TimeEntity getEndAt() {
        return endAt;
    }

    public TimeEntity getCutoffAt() {
        return cutoffAt;
    }

    public CatIdsEntity getCatIds() {
        return catIds;
    }

    public PrCatIdsEntity getPrCatIds() {
        return prCatIds;
    }

    public AreaIdsEntity getAreaIds() {
        return areaIds;
    }

    public DomainEntity getDomain() {
        return domain;
    }

    public ScheduledEntity getScheduled() {
        return scheduled;
    }

    public SpecialsEntity getSpecials() {
        return specials;
    }

    public AnyDaysEntity getAnyDays() {
        return anyDays;
    }

    public TextEntity getWorkTime() {
        return workTime;
    }

    public TextEntity getContact() {
        return contact;
    }

    public TextEntity getContactTel() {
        return contactTel;
    }

    /** A field whose value is text. */
    public static class TextEntity implements Serializable {

        private static final long serialVersionUID = 1L;

        private String value;

        public String getValue() {
            return value;
        }
    }

    /** A field whose value is a whole number. */
    public static class IntEntity implements Serializable {

        private static final long serialVersionUID = 1L;

        private int value;

        public int getValue() {
            return value;
        }
    }

    public static class SalaryEntity implements Serializable {

        private static final long serialVersionUID = 1L;

        private String value;

        private AttrsEntity attrs;

        public String getValue() {
            return value;
        }

        public AttrsEntity getAttrs() {
            return attrs;
        }

        /**
         * avg: the average day salary of the job type.
         */
        public static class AttrsEntity implements Serializable {

            private static final long serialVersionUID = 1L;

            private String avg;

            public String getAvg() {
                return avg;
            }
        }
    }

    public static class LocationIdEntity implements Serializable {

        private static final long serialVersionUID = 1L;

        private ValueEntity value;

        public ValueEntity getValue() {
            return value;
        }

        public static class ValueEntity implements Serializable {

            private static final long serialVersionUID = 1L;

            private String address;

            private int latE6;

            private int lngE6;

            public String getAddress() {
                return address;
            }

            public int getLatE6() {
                return latE6;
            }

            public int getLngE6() {
                return lngE6;
            }
        }
    }

    /** The meeting place: the same shape as the work place. */
    public static class MeetLocIdEntity extends LocationIdEntity {

        private static final long serialVersionUID = 1L;
    }

    /** A field whose value is a time, in epoch milliseconds. */
    public static class TimeEntity implements Serializable {

        private static final long serialVersionUID = 1L;

        private long value;

        public long getValue() {
            return value;
        }
    }

    /** One choice of a choice field: key as text, and its label. */
    public static class KeyValueEntity implements Serializable {

        private static final long serialVersionUID = 1L;

        private String key;

        private String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }

    /** A multiple-choice field: the chosen keys and the choices. */
    public static class CatIdsEntity implements Serializable {

        private static final long serialVersionUID = 1L;

        private List<String> value;

        private List<ItemsEntity> items;

        public List<String> getValue() {
            return value;
        }

        public List<ItemsEntity> getItems() {
            return items;
        }

        public static class ItemsEntity extends KeyValueEntity {

            private static final long serialVersionUID = 1L;
        }
    }

    public static class PrCatIdsEntity implements Serializable {

        private static final long serialVersionUID = 1L;

        private List<ItemsEntity> items;

        public List<ItemsEntity> getItems() {
            return items;
        }

        public static class ItemsEntity extends KeyValueEntity {

            private static final long serialVersionUID = 1L;
        }
    }

    /** The work district: the same shape as the job types. */
    public static class AreaIdsEntity extends CatIdsEntity {

        private static final long serialVersionUID = 1L;
    }

    public static class DomainEntity implements Serializable {

        private static final long serialVersionUID = 1L;

        private String value;

        private List<ItemsEntity> items;

        public String getValue() {
            return value;
        }

        public List<ItemsEntity> getItems() {
            return items;
        }

        public static class ItemsEntity extends KeyValueEntity {

            private static final long serialVersionUID = 1L;
        }
    }

    public static class ScheduledEntity implements Serializable {

        private static final long serialVersionUID = 1L;

        private boolean value;

        public boolean isValue() {
            return value;
        }
    }

    public static class SpecialsEntity implements Serializable {

        private static final long serialVersionUID = 1L;

        private List<String> value;

        public List<String> getValue() {
            return value;
        }
    }

    public static class AnyDaysEntity implements Serializable {

        private static final long serialVersionUID = 1L;

        private List<Long> value;

        public List<Long> getValue() {
            return value;
        }
    }

    /**
     * One long-term job category of "data.prCategory": id is its code, key its name.
     */
    public static class PrCategoryEntity implements Serializable {

        private static final long serialVersionUID = 1L;

        private long id;

        private String key;

        public long getId() {
            return id;
        }

        public String getKey() {
            return key;
        }
    }
}
