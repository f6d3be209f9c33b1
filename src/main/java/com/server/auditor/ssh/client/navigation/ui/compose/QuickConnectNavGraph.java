/*
 * Declares the destinations of a quick-connect navigation graph as singleton objects that can
 * travel through Android Parcels and through kotlinx.serialization. Each destination writes one
 * placeholder int to a Parcel, and its Creator reads it back and returns the shared INSTANCE, so
 * unparcelling never yields a second object. For serialization each destination lazily builds an
 * ObjectSerializer under its fully qualified serial name, which encodes no fields and decodes to
 * that same INSTANCE. Equality is by type and toString gives the simple name, so all references to
 * a destination are interchangeable.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.lang.annotation.Annotation;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.ObjectSerializer;

@Keep
public interface QuickConnectNavGraph extends Parcelable {

    @Keep
    @Serializable
    public static final class QuickConnect implements QuickConnectNavGraph {
        public static final QuickConnect INSTANCE = new QuickConnect();
        public static final Parcelable.Creator<QuickConnect> CREATOR = new Creator();
        /**
         * The serializer is built on first use; PUBLICATION mode lets concurrent first callers
         * each run the initializer, but only one result is kept and all callers get that one.
         */
        private static final Lazy cachedSerializerDelegate$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> _init_$lambda$2());
        public static final int $stable = 8;

        private QuickConnect() {
        }

        private static final KSerializer _init_$lambda$2() {
            // Renaming this serial name changes the encoded form; the empty annotation array means
            // no class annotations are attached to the descriptor.
            return new ObjectSerializer("com.server.auditor.ssh.client.navigation.ui.compose.QuickConnectNavGraph.QuickConnect", INSTANCE, new Annotation[0]);
        }

        private final KSerializer getCachedSerializer() {
            return (KSerializer) cachedSerializerDelegate$delegate.getValue();
        }

        @Override // android.os.Parcelable
        public final int describeContents() {
            // Nothing such as a file descriptor is written, so the contents flags are 0.
            return 0;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof QuickConnect) && true;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -1455248040;
        }

        @Override
        public String toString() {
            return "QuickConnect";
        }

        @Override // android.os.Parcelable
        public final void writeToParcel(Parcel dest, int i) {
            Intrinsics.checkNotNullParameter(dest, "dest");
            // Writes a single int though the object has no state; createFromParcel must read
            // exactly one int back so the parcel stays aligned for whatever is read after it.
            dest.writeInt(1);
        }

        public static final class Creator implements Parcelable.Creator {

            @Override // android.os.Parcelable.Creator
            public final QuickConnect createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Consumes the int written by writeToParcel and ignores its value; the singleton
                // is returned whatever it held.
                parcel.readInt();
                return QuickConnect.INSTANCE;
            }

            @Override // android.os.Parcelable.Creator
            public final QuickConnect[] newArray(int i) {
                // Required by the Creator contract for typed arrays; the elements start as null.
                return new QuickConnect[i];
            }
        }

        /**
         * Returns the same cached serializer on every call.
         */
        public final KSerializer serializer() {
            return getCachedSerializer();
        }
    }

    @Keep
    @Serializable
    public static final class SerialConnectParameters implements QuickConnectNavGraph {
        public static final SerialConnectParameters INSTANCE = new SerialConnectParameters();
        public static final Parcelable.Creator<SerialConnectParameters> CREATOR = new Creator();
        private static final Lazy cachedSerializerDelegate$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> _init_$lambda$2());
        public static final int $stable = 8;

        private SerialConnectParameters() {
        }

        private static final KSerializer _init_$lambda$2() {
            return new ObjectSerializer("com.server.auditor.ssh.client.navigation.ui.compose.QuickConnectNavGraph.SerialConnectParameters", INSTANCE, new Annotation[0]);
        }

        private final KSerializer getCachedSerializer() {
            return (KSerializer) cachedSerializerDelegate$delegate.getValue();
        }

        @Override // android.os.Parcelable
        public final int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof SerialConnectParameters) && true;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -496427803;
        }

        @Override
        public String toString() {
            return "SerialConnectParameters";
        }

        @Override // android.os.Parcelable
        public final void writeToParcel(Parcel dest, int i) {
            Intrinsics.checkNotNullParameter(dest, "dest");
            // As in QuickConnect, writes one int that the matching Creator reads and discards.
            dest.writeInt(1);
        }

        public static final class Creator implements Parcelable.Creator {

            @Override // android.os.Parcelable.Creator
            public final SerialConnectParameters createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return SerialConnectParameters.INSTANCE;
            }

            @Override // android.os.Parcelable.Creator
            public final SerialConnectParameters[] newArray(int i) {
                return new SerialConnectParameters[i];
            }
        }

        public final KSerializer serializer() {
            return getCachedSerializer();
        }
    }
}
