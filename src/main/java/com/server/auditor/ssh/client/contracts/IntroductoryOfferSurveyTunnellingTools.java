/*
 * Models a closed set of three tunnelling tool choices as Parcelable singletons, so a choice can
 * cross Android parcel boundaries and still come back as the same instance. Each subclass writes
 * one marker int, and its CREATOR reads that int back and returns the subclass's INSTANCE, so
 * reference comparison with == stays valid after unparcelling.
 */
package com.server.auditor.ssh.client.contracts;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class IntroductoryOfferSurveyTunnellingTools implements Parcelable {
    /**
     * The private constructor means only the nested classes can extend this type, which keeps the
     * set of options fixed at three.
     */
    private IntroductoryOfferSurveyTunnellingTools() {
    }

    public static final class AgentForwarding extends IntroductoryOfferSurveyTunnellingTools {
        public static final AgentForwarding INSTANCE = new AgentForwarding();

        private AgentForwarding() {
            super();
        }

        // Parcelable implementation
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Singleton, no fields to write - write a marker.
            dest.writeInt(1);
        }

        /**
         * Unparcelling never builds a new object; it hands back INSTANCE, which is why the written
         * marker carries no data.
         */
        public static final Creator<IntroductoryOfferSurveyTunnellingTools.AgentForwarding> CREATOR = new Creator<AgentForwarding>() {
            @Override
            public AgentForwarding createFromParcel(Parcel in) {
                // reading the marker and returning singleton
                in.readInt();
                return AgentForwarding.INSTANCE;
            }

            @Override
            public IntroductoryOfferSurveyTunnellingTools.AgentForwarding[] newArray(int size) {
                // newArray only sizes an array for the framework; its slots start as null.
                return new AgentForwarding[size];
            }
        };
    }

    public static final class HttpSocksProxy extends IntroductoryOfferSurveyTunnellingTools {
        public static final HttpSocksProxy INSTANCE = new HttpSocksProxy();

        private HttpSocksProxy() {
            super();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This is the same one-int marker as AgentForwarding writes; createFromParcel must
            // read exactly this much so the parcel position stays aligned for whatever follows.
            dest.writeInt(1);
        }

        public static final Creator<IntroductoryOfferSurveyTunnellingTools.HttpSocksProxy> CREATOR = new Creator<HttpSocksProxy>() {
            @Override
            public HttpSocksProxy createFromParcel(Parcel in) {
                in.readInt();
                return HttpSocksProxy.INSTANCE;
            }

            @Override
            public HttpSocksProxy[] newArray(int size) {
                return new HttpSocksProxy[size];
            }
        };
    }

    public static final class JumpHosts extends IntroductoryOfferSurveyTunnellingTools {
        public static final JumpHosts INSTANCE = new JumpHosts();

        private JumpHosts() {
            super();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This is only a marker; JumpHosts.CREATOR reads it and returns the singleton.
            dest.writeInt(1);
        }

        public static final Creator<IntroductoryOfferSurveyTunnellingTools.JumpHosts> CREATOR = new Creator<JumpHosts>() {
            @Override
            public JumpHosts createFromParcel(Parcel in) {
                in.readInt();
                return JumpHosts.INSTANCE;
            }

            @Override
            public JumpHosts[] newArray(int size) {
                return new JumpHosts[size];
            }
        };
    }
}
