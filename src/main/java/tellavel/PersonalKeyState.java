/*
 * Models the result of checking a user's personal vault key and team keys as a fixed family of
 * state classes built on one abstract base, which stores a validity flag, the personal key data, a
 * team-key list and optional response-code info. Each subclass passes its values up to the base
 * constructor and also keeps its own copies, overriding the getters for what it stores; getters it
 * does not override return the base fields. PersonalKeyInvalid is one shared instance, while the
 * other states compare and hash by their fields. isValid is true for PersonalKeyInvalid and
 * PersonalKeyValidAndTeamKeyInvalid and false for the other three states.
 */
package tellavel;

import app.vault.selector.PersonalVaultKeyData;
import et.v_2;
import java.util.List;
import tt.k_2;
import tt.t_2;

/**
 * The base fields hold whatever each state passes up; the getters below return them unless a
 * subclass overrides the getter with its own copy.
 */
public abstract class PersonalKeyState {
    private final boolean isValid;
    private final PersonalVaultKeyData personalKey;
    private final List teamKeys;
    /**
     * Null in every state except PersonalKeyValidAndTeamKeyInvalid, the only subclass that passes
     * its own value through.
     */
    private final AdditionalInfo additionalInfo;

    private PersonalKeyState(boolean isValid, PersonalVaultKeyData personalVaultKeyData, List list, AdditionalInfo additionalInfo) {
        this.isValid = isValid;
        this.personalKey = personalVaultKeyData;
        this.teamKeys = list;
        this.additionalInfo = additionalInfo;
    }

    public /* synthetic */ PersonalKeyState(boolean isValid, PersonalVaultKeyData personalVaultKeyData, List list, AdditionalInfo additionalInfo, int mask, k_2 defaultConstructorMarker) {
        // Bit 8 of mask marks the fourth argument as defaulted, so it becomes null: mask 8 with
        // any additionalInfo gives null, mask 0 keeps it. The trailing null picks the marker
        // overload below.
        this(isValid, personalVaultKeyData, list, (mask & 8) != 0 ? null : additionalInfo, null);
    }

    public /* synthetic */ PersonalKeyState(boolean isValid, PersonalVaultKeyData personalVaultKeyData, List list, AdditionalInfo additionalInfo, k_2 defaultConstructorMarker) {
        // Marker overload that forwards every argument to the private constructor unchanged.
        this(isValid, personalVaultKeyData, list, additionalInfo);
    }

    public AdditionalInfo getAdditionalInfo() {
        return this.additionalInfo;
    }

    public PersonalVaultKeyData getPersonalKey() {
        return this.personalKey;
    }

    public List getTeamKeys() {
        return this.teamKeys;
    }

    public boolean isValid() {
        return this.isValid;
    }

    /**
     * Carries a numeric response code; two instances are equal exactly when their codes match.
     */
    public static final class AdditionalInfo {
        private final int responseCode;

        public AdditionalInfo(int responseCode) {
            this.responseCode = responseCode;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AdditionalInfo)) {
                return false;
            }
            return this.responseCode == ((AdditionalInfo) obj).responseCode;
        }

        public int getResponseCode() {
            return this.responseCode;
        }

        @Override
        public int hashCode() {
            // Integer.hashCode returns the value itself, so code 404 hashes to 404, which keeps
            // hashing consistent with equals.
            return Integer.hashCode(this.responseCode);
        }

        @Override
        public String toString() {
            return "AdditionalInfo(responseCode=" + this.responseCode + ")";
        }
    }

    public static final class PersonalKeyInvalid extends PersonalKeyState {
        public static final int $stable = 8;
        /**
         * Single shared instance; the constructor is private, so no other instance is made from
         * this code.
         */
        public static final PersonalKeyInvalid INSTANCE = new PersonalKeyInvalid();

        private PersonalKeyInvalid() {
            // Passes isValid true, no personal key, v_2.l() as team keys and mask 8, which forces
            // additionalInfo to null.
            super(true, (PersonalVaultKeyData) null, v_2.l(), (AdditionalInfo) null, 8, (k_2) null);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Any PersonalKeyInvalid counts as equal, which is what makes the fixed hash code
            // below consistent.
            return obj instanceof PersonalKeyInvalid;
        }

        @Override
        public int hashCode() {
            return -1260382751;
        }

        @Override
        public String toString() {
            return "PersonalKeyInvalid";
        }
    }

    /**
     * Holds a personal key plus optional response-code info; its team-key list is the one set in
     * the base.
     */
    public static final class PersonalKeyValidAndTeamKeyInvalid extends PersonalKeyState {
        private final PersonalVaultKeyData personalKeyData;
        private final AdditionalInfo additionalInfo;

        public /* synthetic */ PersonalKeyValidAndTeamKeyInvalid(PersonalVaultKeyData personalVaultKeyData, AdditionalInfo additionalInfo, int mask, k_2 defaultConstructorMarker) {
            // Bit 2 of mask marks the second argument as defaulted, so additionalInfo becomes
            // null.
            this(personalVaultKeyData, (mask & 2) != 0 ? null : additionalInfo);
        }

        public PersonalKeyValidAndTeamKeyInvalid(PersonalVaultKeyData personalVaultKeyData, AdditionalInfo additionalInfo) {
            // The same key and info go both to the base and to the fields below; the overriding
            // getters return the copies held here.
            super(true, personalVaultKeyData, v_2.l(), additionalInfo, (k_2) null);
            t_2.f(personalVaultKeyData, "personalKeyData");
            this.personalKeyData = personalVaultKeyData;
            this.additionalInfo = additionalInfo;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PersonalKeyValidAndTeamKeyInvalid)) {
                return false;
            }
            PersonalKeyValidAndTeamKeyInvalid personalKeyValidAndTeamKeyInvalid = (PersonalKeyValidAndTeamKeyInvalid) obj;
            // Key data is compared first and the check stops at the first mismatch; both fields
            // must match for equality.
            if (!t_2.b(this.personalKeyData, personalKeyValidAndTeamKeyInvalid.personalKeyData)) {
                return false;
            }
            if (!t_2.b(this.additionalInfo, personalKeyValidAndTeamKeyInvalid.additionalInfo)) {
                return false;
            }
            return true;
        }

        @Override
        public AdditionalInfo getAdditionalInfo() {
            return this.additionalInfo;
        }

        @Override
        public PersonalVaultKeyData getPersonalKey() {
            return this.personalKeyData;
        }

        @Override
        public int hashCode() {
            int hashCode = this.personalKeyData.hashCode();
            AdditionalInfo additionalInfo2 = this.additionalInfo;
            // Uses 31-based combining with 0 for null info: a key hash of 5 and response code 3
            // give 5*31+3 = 158.
            return (hashCode * 31) + (additionalInfo2 == null ? 0 : additionalInfo2.hashCode());
        }

        @Override
        public String toString() {
            PersonalVaultKeyData personalVaultKeyData = this.personalKeyData;
            AdditionalInfo additionalInfo2 = this.additionalInfo;
            return "PersonalKeyValidAndTeamKeyInvalid(personalKeyData=" + personalVaultKeyData + ", additionalInfo=" + additionalInfo2 + ")";
        }
    }

    /**
     * Stores only the personal key; isValid is false, additionalInfo is nulled by mask 8 and team
     * keys come from v_2.l() in the base.
     */
    public static final class PersonalKeyValidAndTeamKeyMissing extends PersonalKeyState {
        private final PersonalVaultKeyData personalKeyData;

        public PersonalKeyValidAndTeamKeyMissing(PersonalVaultKeyData personalVaultKeyData) {
            super(false, personalVaultKeyData, v_2.l(), (AdditionalInfo) null, 8, (k_2) null);
            t_2.f(personalVaultKeyData, "personalKeyData");
            this.personalKeyData = personalVaultKeyData;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PersonalKeyValidAndTeamKeyMissing)) {
                return false;
            }
            return t_2.b(this.personalKeyData, ((PersonalKeyValidAndTeamKeyMissing) obj).personalKeyData);
        }

        @Override
        public PersonalVaultKeyData getPersonalKey() {
            return this.personalKeyData;
        }

        @Override
        public int hashCode() {
            return this.personalKeyData.hashCode();
        }

        @Override
        public String toString() {
            return "PersonalKeyValidAndTeamKeyMissing(personalKeyData=" + this.personalKeyData + ")";
        }
    }

    public static final class PersonalKeyValidAndVaultKeysValid extends PersonalKeyState {
        private final PersonalVaultKeyData personalKeyData;
        private final List teamKeys;

        public PersonalKeyValidAndVaultKeysValid(PersonalVaultKeyData personalVaultKeyData, List list) {
            // The only state that passes caller-supplied team keys to the base; isValid is false
            // and mask 8 nulls the info.
            super(false, personalVaultKeyData, list, (AdditionalInfo) null, 8, (k_2) null);
            t_2.f(personalVaultKeyData, "personalKeyData");
            t_2.f(list, "teamKeys");
            this.personalKeyData = personalVaultKeyData;
            this.teamKeys = list;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PersonalKeyValidAndVaultKeysValid)) {
                return false;
            }
            PersonalKeyValidAndVaultKeysValid personalKeyValidAndVaultKeysValid = (PersonalKeyValidAndVaultKeysValid) obj;
            if (!t_2.b(this.personalKeyData, personalKeyValidAndVaultKeysValid.personalKeyData)) {
                return false;
            }
            if (!t_2.b(this.teamKeys, personalKeyValidAndVaultKeysValid.teamKeys)) {
                return false;
            }
            return true;
        }

        @Override
        public PersonalVaultKeyData getPersonalKey() {
            return this.personalKeyData;
        }

        @Override
        public List getTeamKeys() {
            return this.teamKeys;
        }

        @Override
        public int hashCode() {
            // Combines the key hash and the list hash: hashes 5 and 7 give 5*31+7 = 162.
            return (this.personalKeyData.hashCode() * 31) + this.teamKeys.hashCode();
        }

        @Override
        public String toString() {
            PersonalVaultKeyData personalVaultKeyData = this.personalKeyData;
            List list = this.teamKeys;
            return "PersonalKeyValidAndVaultKeysValid(personalKeyData=" + personalVaultKeyData + ", teamKeys=" + list + ")";
        }
    }

    /**
     * Same shape as PersonalKeyValidAndTeamKeyMissing but a separate type, so the two never
     * compare equal even with the same key data.
     */
    public static final class PersonalUser extends PersonalKeyState {
        private final PersonalVaultKeyData personalKeyData;

        public PersonalUser(PersonalVaultKeyData personalVaultKeyData) {
            super(false, personalVaultKeyData, v_2.l(), (AdditionalInfo) null, 8, (k_2) null);
            t_2.f(personalVaultKeyData, "personalKeyData");
            this.personalKeyData = personalVaultKeyData;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PersonalUser)) {
                return false;
            }
            return t_2.b(this.personalKeyData, ((PersonalUser) obj).personalKeyData);
        }

        @Override
        public PersonalVaultKeyData getPersonalKey() {
            return this.personalKeyData;
        }

        @Override
        public int hashCode() {
            return this.personalKeyData.hashCode();
        }

        @Override
        public String toString() {
            return "PersonalUser(personalKeyData=" + this.personalKeyData + ")";
        }
    }
}
