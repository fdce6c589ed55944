/*
 * Writes each safe-parcel class and reads it back through its CREATOR. roundTrip appends the
 * sentinel int 77 after the object and checks that 77 is the next value read, which shows the
 * reader consumed exactly the object's block. Tests also cover the conversions of AdErrorParcel to
 * LoadAdError, AdError and ResponseInfo, including all-null fields. A hand-built block shows that
 * unknown field ids are skipped, that field order does not matter, and that a header which is not
 * an object header throws ParseException.
 */
package ads;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import location.orientation.AdsContext;
import location.orientation.DeviceOrientationRequest;
import location.orientation.FusedLocationProviderCallbackProxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

/** Safe parcels written by each class come back through its CREATOR. */
@RunWith(RobolectricTestRunner.class)
public class SafeParcelTest {
    private static <T> T roundTrip(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel p = Parcel.obtain();
        value.writeToParcel(p, 0);
        // If the creator read too little or ran past its block, the next int would not be 77.
        p.writeInt(77);
        // Rewinds to the start so the creator reads from the object's first header.
        p.setDataPosition(0);
        T read = creator.createFromParcel(p);
        assertEquals("read stops at the block end", 77, p.readInt());
        p.recycle();
        return read;
    }

    @Test
    public void adErrorParcelRoundTrip() {
        Binder binder = new Binder();
        AdErrorParcel cause = new AdErrorParcel(1, "cd", "cm", null, null);
        // Nested cause and binder: the cause round-trips inside its parent, and the binder comes
        // back as the same object.
        AdErrorParcel read = roundTrip(new AdErrorParcel(3, "dom", "msg", cause, binder), AdErrorParcel.CREATOR);
        assertEquals(3, read.errorCode);
        assertEquals("dom", read.domain);
        assertEquals("msg", read.message);
        assertEquals("cm", read.cause.message);
        assertSame(binder, read.responseBinder);
        // The LoadAdError carries the cause's code 1 and a response info built on the same binder.
        LoadAdError error = read.toLoadAdError();
        assertEquals(1, error.getCause().getCode());
        assertSame(binder, error.getResponseInfo().getResponseInfoInterface().asBinder());
        assertEquals("cd", read.toAdError().getCause().getDomain());

        // Null strings and a null cause come back as null, not as empty values. With no binder
        // there is no response info at either level.
        AdErrorParcel empty = roundTrip(new AdErrorParcel(0, null, null, null, null), AdErrorParcel.CREATOR);
        assertNull(empty.domain);
        assertNull(empty.message);
        assertNull(empty.cause);
        assertNull(empty.toLoadAdError().getResponseInfo());
        assertNull(empty.toResponseInfo());
    }

    @Test
    public void eachCreatorReadsItsWriter() {
        StringPair pair = roundTrip(new StringPair("a", null), StringPair.CREATOR);
        assertEquals("a", pair.first);
        assertNull(pair.second);

        // All four fields of ClientVersionInfo must come back in place.
        ClientVersionInfo info = roundTrip(new ClientVersionInfo(7, 2, "n", 5), ClientVersionInfo.CREATOR);
        assertEquals(7, info.apiVersion);
        assertEquals(2, info.clientVersion);
        assertEquals("n", info.name);
        assertEquals(5, info.flags);

        // Only major 21 and minor 0 are passed. The version name and the enabled and testMode
        // values are filled in by the class.
        AdVersionInfo version = roundTrip(new AdVersionInfo(21, 0), AdVersionInfo.CREATOR);
        assertEquals("afma-sdk-a-v21.0.0", version.versionName);
        assertEquals(21, version.major);
        assertTrue(version.enabled);
        assertFalse(version.testMode);

        Bundle extras = new Bundle();
        extras.putString("k", "v");
        // The Bundle extras survive the round trip with their keys.
        ContentParcel content = roundTrip(new ContentParcel("c", extras), ContentParcel.CREATOR);
        assertEquals("c", content.content);
        assertEquals("v", content.extras.getString("k"));

        Binder callback = new Binder();
        // The null listener stays null. The callback binder returns wrapped in a
        // FusedLocationProviderCallbackProxy over that same binder.
        DeviceOrientationRequest request = roundTrip(
                new DeviceOrientationRequest(5, new AdsContext(), null, callback), DeviceOrientationRequest.CREATOR);
        assertEquals(5, request.version);
        assertNotNull(request.request);
        assertNull(request.listener);
        assertTrue(request.callback instanceof FusedLocationProviderCallbackProxy);
        assertSame(callback, request.callback.asBinder());
    }

    @Test
    public void unknownFieldsSkippedAndWrongHeaderThrows() {
        Parcel p = Parcel.obtain();
        // Builds an AdErrorParcel block by hand, with fields out of order and ids 9 and 77, which
        // the reader does not know.
        int start = SafeParcelWriter.beginObjectHeader(p, 20293);
        SafeParcelWriter.writeInt(p, 9, 42);
        SafeParcelWriter.writeString(p, 2, "dom");
        SafeParcelWriter.writeString(p, 77, "extra");
        // Field 1 is written last yet is still read as errorCode 8, and the unknown fields around
        // it are skipped.
        SafeParcelWriter.writeInt(p, 1, 8);
        SafeParcelWriter.finishObjectHeader(p, start);
        p.setDataPosition(0);
        AdErrorParcel read = AdErrorParcel.CREATOR.createFromParcel(p);
        assertEquals(8, read.errorCode);
        assertEquals("dom", read.domain);

        p.setDataPosition(0);
        // Overwrites the first header word with a different id, so the reader does not find an
        // object header where it expects one.
        p.writeInt(20294 | (4 << 16));
        p.setDataPosition(0);
        try {
            StringPair.CREATOR.createFromParcel(p);
            fail("a block that is not an object must not read");
        } catch (SafeParcelReader.ParseException expected) {
        }
        p.recycle();
    }
}
