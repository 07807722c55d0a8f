/*
 * Serialises Android cell identity and signal-strength objects for GSM, WCDMA, LTE and NR into
 * VigoBinaryBuffer records, each led by a radio-type byte of 1 to 4. The signal methods first
 * gather readings and then write them in a fixed order. Below API 29 they read private fields by
 * reflection; from 29 they call getters guarded by Vigo.checkFunctionAvailability, and fall back
 * to sentinel values when a reading is unavailable. The fillCellInfo* and fillCellIdentity*
 * methods write identity fields and wrap PLMN lists, band lists and signal blocks in nested
 * buffers tagged 0. Each nested buffer is taken with getObject, has its length updated, is
 * appended with addBuffer and is then handed back with returnObject. fillRegisteredCellInfo writes
 * the same identity layouts from a VigoRegisteredCellHolder, and two helpers read
 * carrier-aggregation data from a ServiceState.
 */
package vigo.sdk;

import android.os.Build;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityNr;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoNr;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthNr;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.ServiceState;

import com.velvinex.domain.Log;
import com.velvinex.domain.VigoBinaryBuffer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import vigo.sdk.transporttest.ConnectionUtils;

/**
 * The class has no fields. Its output goes only into the buffers passed to it and the log, plus
 * ConnectionUtils for NR signals.
 */
public class VigoCellInfoExtractor {

    /**
     * Overload with a zero time offset. When connected_cell is true the offset is not written at
     * all, and when it is false a zero int is written in its place.
     */
    public void fillCellStrengthNr(CellSignalStrengthNr cellStrengthNr, VigoBinaryBuffer buffer, boolean connected_cell) {
        fillCellStrengthNr(cellStrengthNr, buffer, connected_cell, 0);
    }

    /**
     * Writes one NR signal record in the order of the struct below. The first byte is pass_type 4
     * for a connected cell; otherwise a 4-byte time offset comes first. Then follow six shorts,
     * the CQI table index byte, a nested buffer of CQI report bytes and the timing-advance int.
     */
    public void fillCellStrengthNr(CellSignalStrengthNr cellStrengthNr, VigoBinaryBuffer buffer, boolean connected_cell, long timeOffset) {
        /*
        struct CellSignalStrengthNr_t
        {
            byte pass_type;
            short csiRsrp;
            short csiRsrq;
            short csiSinr;
            short ssRsrp;
            short ssRsrq;
            short ssSinr;
            byte cqiTableIndex;
            byte cqiReport[];
            int timingAdvanceMicros;
        };
         */

        short mCsiRsrp = Short.MAX_VALUE;
        // Short.MAX_VALUE marks a reading never taken, because the API is below 29 or an exception
        // came first. Short.MAX_VALUE - 1 marks a getter that the availability check rejected.
        // That value, 32766, passes the range check at write time and is sent unchanged.
        short mCsiRsrq = Short.MAX_VALUE;
        short mCsiSinr = Short.MAX_VALUE;
        short mSsRsrp = Short.MAX_VALUE;
        short mSsRsrq = Short.MAX_VALUE;
        short mSsSinr = Short.MAX_VALUE;
        // (byte)0x80 is -128, which is Byte.MIN_VALUE. Unless a getter replaces it, the write step
        // turns it into (byte)0xFF, i.e. -1.
        byte cqiTableIndex = (byte)0x80;
        // The list stays empty unless the API is above 30 and getCsiCqiReport passes the check. An
        // empty list still produces a nested buffer that has no payload.
        List<Integer> cqiReport = new ArrayList<>();

        // Any exception ends collection early. Readings already taken are kept, the rest keep
        // their sentinels, and the write section below still runs.
        try {
            if (Build.VERSION.SDK_INT >= 29) //Build.VERSION_CODES.Q
            {
                if (Vigo.checkFunctionAvailability(cellStrengthNr, "getCsiRsrp"))
                {
                    // The cast keeps only the low 16 bits of the int reading, so the range check
                    // at write time sees the truncated value.
                    mCsiRsrp = (short) cellStrengthNr.getCsiRsrp();
                }
                else
                {
                    mCsiRsrp = Short.MAX_VALUE - 1;
                }

                if (Vigo.checkFunctionAvailability(cellStrengthNr, "getCsiRsrq"))
                {
                    mCsiRsrq = (short) cellStrengthNr.getCsiRsrq();
                }
                else
                {
                    mCsiRsrq = Short.MAX_VALUE - 1;
                }

                if (Vigo.checkFunctionAvailability(cellStrengthNr, "getCsiSinr"))
                {
                    mCsiSinr = (short) cellStrengthNr.getCsiSinr();
                }
                else
                {
                    mCsiSinr = Short.MAX_VALUE - 1;
                }

                if (Vigo.checkFunctionAvailability(cellStrengthNr, "getSsRsrp"))
                {
                    mSsRsrp = (short) cellStrengthNr.getSsRsrp();
                }
                else
                {
                    mSsRsrp = Short.MAX_VALUE - 1;
                }

                if (Vigo.checkFunctionAvailability(cellStrengthNr, "getSsRsrq"))
                {
                    mSsRsrq = (short) cellStrengthNr.getSsRsrq();
                }
                else
                {
                    mSsRsrq = Short.MAX_VALUE - 1;
                }

                if (Vigo.checkFunctionAvailability(cellStrengthNr, "getSsSinr"))
                {
                    mSsSinr = (short) cellStrengthNr.getSsSinr();
                }
                else
                {
                    mSsSinr = Short.MAX_VALUE - 1;
                }

                // The test is strictly above 30, so CQI data is read only from API 31. On 29 and
                // 30, cqiTableIndex stays -128 and the report stays empty.
                if (Build.VERSION.SDK_INT > 30) //Build.VERSION_CODES.R
                {
                    if (Vigo.checkFunctionAvailability(cellStrengthNr, "getCsiCqiTableIndex"))
                    {
                        cqiTableIndex = (byte) cellStrengthNr.getCsiCqiTableIndex();
                    }
                    else
                    {
                        cqiTableIndex = Byte.MIN_VALUE;
                    }

                    if (Vigo.checkFunctionAvailability(cellStrengthNr, "getCsiCqiReport"))
                    {
                        cqiReport = cellStrengthNr.getCsiCqiReport();
                    }
                }
            }
            else
            {
                // Below API 29 no NR reading is taken, and the index is set to the same -128 it
                // already held.
                cqiTableIndex = Byte.MIN_VALUE;
            }
        }
        catch (Exception exc)
        {
            //do nothing
        }

        // Writing is kept apart from collection so that a failure while appending can be handled
        // by resetting the target buffer.
        try {
            // A connected cell gets a one-byte pass_type of 4. A neighbour cell gets the time
            // offset as a 4-byte int, cast down from the long: an offset of 5000000000 would go
            // out as 705032704.
            if (connected_cell) buffer.addByteToBuffer((byte)0x4);
            else buffer.addIntToBuffer((int)timeOffset);

            // Each short goes out as read unless it equals Short.MAX_VALUE or Short.MIN_VALUE, and
            // both of those are written as Short.MAX_VALUE. For example, -95 goes out as -95 and
            // -32768 as 32767.
            buffer
                    .addShortToBuffer(mCsiRsrp < Short.MAX_VALUE && mCsiRsrp > Short.MIN_VALUE ? mCsiRsrp : Short.MAX_VALUE)
                    .addShortToBuffer(mCsiRsrq < Short.MAX_VALUE && mCsiRsrq > Short.MIN_VALUE ? mCsiRsrq : Short.MAX_VALUE)
                    .addShortToBuffer(mCsiSinr < Short.MAX_VALUE && mCsiSinr > Short.MIN_VALUE ? mCsiSinr : Short.MAX_VALUE)
                    .addShortToBuffer(mSsRsrp < Short.MAX_VALUE && mSsRsrp > Short.MIN_VALUE ? mSsRsrp : Short.MAX_VALUE)
                    .addShortToBuffer(mSsRsrq < Short.MAX_VALUE && mSsRsrq > Short.MIN_VALUE ? mSsRsrq : Short.MAX_VALUE)
                    .addShortToBuffer(mSsSinr < Short.MAX_VALUE && mSsSinr > Short.MIN_VALUE ? mSsSinr : Short.MAX_VALUE)
                    .addByteToBuffer((byte)(cqiTableIndex < Byte.MAX_VALUE && cqiTableIndex > Byte.MIN_VALUE ? cqiTableIndex : 0xFF))
                    ;

            // Integer.MIN_VALUE is sent below API 34. The getter here has no availability check,
            // so if it throws, the catch below resets the buffer.
            int mTimingAdvanceMicros = Integer.MIN_VALUE;
            if (Build.VERSION.SDK_INT >= 34) {
                mTimingAdvanceMicros = cellStrengthNr.getTimingAdvanceMicros();
            }

            // This nested buffer carries the variable-length CQI report. It is tagged 0 so that
            // its length prefix lets a reader skip it.
            VigoBinaryBuffer internal = VigoBinaryBuffer.getObject();
            internal.setTag((short) 0);

            Log.d("VigoCellInfoExtractor", "Added NR signal: pass_type:" + connected_cell + " mCsiRsrp: " + mCsiRsrp + " mCsiRsrq: " + mCsiRsrq + " mCsiSinr: " + mCsiSinr + " mSsRsrp: " + mSsRsrp + " mSsRsrq: " + mSsRsrq + " mSsSinr: " + mSsSinr + " cqiIndex: " + cqiTableIndex + " cqiReport len: " + cqiReport.size() + " taMicros: " + mTimingAdvanceMicros + (timeOffset != 0 ? " timeOffset: " + timeOffset : ""));
            // Each report entry is narrowed to one byte, so only values from -128 to 127 survive
            // unchanged.
            for (int rep : cqiReport)
            {
                internal.addByteToBuffer((byte) rep);
                Log.d("VigoCellInfoExtractor", "Added NR signal: cqiReport: " + rep);
            }

            // The length is fixed before addBuffer appends the nested buffer, and the object is
            // returned only after it has been appended.
            internal.updateLength();
            buffer.addBuffer(internal);
            internal.returnObject();

            // The timing advance comes after the CQI buffer, which matches the struct order above.
            buffer.addIntToBuffer(mTimingAdvanceMicros);
            // This runs only when every write above succeeded; a throw skips it.
            ConnectionUtils.Companion.setNrSignal(cellStrengthNr);
        }
        catch (Exception exc)
        {
            // A failed write calls reset on the buffer passed in. For a neighbour cell that is the
            // nested radioConditions buffer; for a connected cell it is whatever buffer the caller
            // supplied.
            buffer.reset();
        }
        finally {
            // This runs after success and failure alike, so the buffer's length is refreshed in
            // either case.
            buffer.updateLength();
        }
    }

    /**
     * Overload with a zero time offset, used for the connected-cell path.
     */
    public void fillCellStrengthLte(CellSignalStrengthLte cellStrengthLte, VigoBinaryBuffer buffer, boolean connected_cell)
    {
        fillCellStrengthLte(cellStrengthLte, buffer, connected_cell, 0);
    }

    /**
     * Writes one LTE signal record. After pass_type 3 or the time offset come four shorts (rssi,
     * rsrp, rsrq, rssnr), a CQI byte, a timing-advance int and a CQI-table-index byte, 14 bytes in
     * all.
     */
    public void fillCellStrengthLte(CellSignalStrengthLte cellStrengthLte, VigoBinaryBuffer buffer, boolean connected_cell, long timeOffset)
    {
        short mRssi = Short.MAX_VALUE;
        short mRsrp = Short.MAX_VALUE;
        short mRsrq = Short.MAX_VALUE;
        short mRssnr = Short.MAX_VALUE;
        byte mCqi = (byte)0x80;
        int mTimingAdvance = -1;
        byte cqiTableIndex = (byte)0x80;
        // Below API 29, values come from private fields by reflection. The first missing field
        // stops the chain, so later values keep their defaults: if mCqi is absent, mCqi stays -128
        // and mTimingAdvance stays -1.
        if (Build.VERSION.SDK_INT < 29) {
            try {
                Class cs = cellStrengthLte.getClass();
                Field fld;

                // The field mSignalStrength is what supplies mRssi on this path.
                fld = cs.getDeclaredField("mSignalStrength");
                // The variable getRssi holds each field's previous accessibility, is reused for
                // every field, and restores that state after each read.
                boolean getRssi = fld.isAccessible();
                fld.setAccessible(true);
                mRssi = (short) fld.getInt(cellStrengthLte);
                fld.setAccessible(getRssi);

                fld = cs.getDeclaredField("mRsrp");
                getRssi = fld.isAccessible();
                fld.setAccessible(true);
                mRsrp = (short) fld.getInt(cellStrengthLte);
                fld.setAccessible(getRssi);

                fld = cs.getDeclaredField("mRsrq");
                getRssi = fld.isAccessible();
                fld.setAccessible(true);
                mRsrq = (short) fld.getInt(cellStrengthLte);
                fld.setAccessible(getRssi);

                fld = cs.getDeclaredField("mRssnr");
                getRssi = fld.isAccessible();
                fld.setAccessible(true);
                mRssnr = (short) fld.getInt(cellStrengthLte);
                fld.setAccessible(getRssi);

                fld = cs.getDeclaredField("mCqi");
                getRssi = fld.isAccessible();
                fld.setAccessible(true);
                mCqi = (byte) fld.getInt(cellStrengthLte);
                fld.setAccessible(getRssi);

                fld = cs.getDeclaredField("mTimingAdvance");
                getRssi = fld.isAccessible();
                fld.setAccessible(true);
                mTimingAdvance = fld.getInt(cellStrengthLte);
                fld.setAccessible(getRssi);
            } catch (Exception exc) {
                //do nothing
            }
        }
        else
        {
            try {
                // From API 29, each getter is called only when the availability check passes;
                // otherwise a sentinel is stored that is distinct from the untouched default.
                if (Vigo.checkFunctionAvailability(cellStrengthLte, "getRssi"))
                {
                    mRssi = (short) cellStrengthLte.getRssi();
                }
                else
                {
                    mRssi = Short.MAX_VALUE - 1;
                }

                if (Vigo.checkFunctionAvailability(cellStrengthLte, "getRsrp"))
                {
                    mRsrp = (short) cellStrengthLte.getRsrp();
                }
                else
                {
                    mRsrp = Short.MAX_VALUE - 1;
                }

                if (Vigo.checkFunctionAvailability(cellStrengthLte, "getRsrq"))
                {
                    mRsrq = (short) cellStrengthLte.getRsrq();
                }
                else
                {
                    mRsrq = Short.MAX_VALUE - 1;
                }

                if (Vigo.checkFunctionAvailability(cellStrengthLte, "getRssnr"))
                {
                    mRssnr = (short) cellStrengthLte.getRssnr();
                }
                else
                {
                    mRssnr = Short.MAX_VALUE - 1;
                }

                if (Vigo.checkFunctionAvailability(cellStrengthLte, "getCqi"))
                {
                    mCqi = (byte) cellStrengthLte.getCqi();
                }
                else
                {
                    // A missing getCqi is marked with Byte.MIN_VALUE, which the write step turns
                    // into (byte)0xFF.
                    mCqi = Byte.MIN_VALUE;
                }

                if (Vigo.checkFunctionAvailability(cellStrengthLte, "getTimingAdvance"))
                {
                    mTimingAdvance = cellStrengthLte.getTimingAdvance();
                }
                else
                {
                    // Integer.MIN_VALUE for a missing getter is sent as is, because the write step
                    // replaces only Integer.MAX_VALUE.
                    mTimingAdvance = Integer.MIN_VALUE;
                }

                // The test is strictly above 30, so the index is read only from API 31. Otherwise
                // it stays -128 and goes out as 0xFF.
                if (Build.VERSION.SDK_INT > 30)
                {
                    if (Vigo.checkFunctionAvailability(cellStrengthLte, "getCqiTableIndex"))
                    {
                        cqiTableIndex = (byte)cellStrengthLte.getCqiTableIndex();
                    }
                    else
                    {
                        cqiTableIndex = Byte.MIN_VALUE;
                    }
                }
            }
            catch (Exception exc)
            {
                //do nothing
            }
        }

        try {
            // pass_type 3 marks LTE, and a neighbour cell carries its time offset instead.
            if (connected_cell) buffer.addByteToBuffer((byte)0x3);
            else buffer.addIntToBuffer((int)timeOffset);

            // The timing advance is sent as read unless it is Integer.MAX_VALUE, which becomes -1.
            // For example, 12 goes out as 12 and the reflection default of -1 stays -1.
            buffer
                    .addShortToBuffer(mRssi < Short.MAX_VALUE && mRssi > Short.MIN_VALUE ? mRssi : Short.MAX_VALUE)
                    .addShortToBuffer(mRsrp < Short.MAX_VALUE && mRsrp > Short.MIN_VALUE ? mRsrp : Short.MAX_VALUE)
                    .addShortToBuffer(mRsrq < Short.MAX_VALUE && mRsrq > Short.MIN_VALUE ? mRsrq : Short.MAX_VALUE)
                    .addShortToBuffer(mRssnr < Short.MAX_VALUE && mRssnr > Short.MIN_VALUE ? mRssnr : Short.MAX_VALUE)
                    .addByteToBuffer((byte)(mCqi < Byte.MAX_VALUE && mCqi > Byte.MIN_VALUE ? mCqi : 0xFF))
                    .addIntToBuffer (mTimingAdvance != Integer.MAX_VALUE ? mTimingAdvance : -1)
                    .addByteToBuffer((byte)(cqiTableIndex < Byte.MAX_VALUE && cqiTableIndex > Byte.MIN_VALUE ? cqiTableIndex : 0xFF))
                    ;
            Log.d("VigoCellInfoExtractor", "Added LTE signal: pass_type: " + connected_cell + " rss: " + mRssi + " rsrp: " + mRsrp + " rsrq: " + mRsrq + " rssnr: " + mRssnr + " cqi: " + mCqi + " timingAdvance: " + mTimingAdvance + " cqiIndex: " + cqiTableIndex + (timeOffset != 0 ? " timeOffset: " + timeOffset : ""));
        }
        catch (Exception exc)
        {
            // A failed write calls reset on the target buffer, which the finally block then
            // re-lengths.
            buffer.reset();
        }
        finally {
            // This runs after every write attempt, whether or not the catch fired.
            buffer.updateLength();
        }
    }

    /**
     * Overload with a zero time offset, used for the connected-cell path.
     */
    public void fillCellStrengthWcdma(CellSignalStrengthWcdma cellStrengthWcdma, VigoBinaryBuffer buffer, boolean connected_cell)
    {
        fillCellStrengthWcdma(cellStrengthWcdma, buffer, connected_cell, 0);
    }

    /**
     * Writes one WCDMA signal record. After pass_type 2 or the time offset come five shorts (rssi,
     * ber, rscp, ecno, dbm) and then a string.
     */
    public void fillCellStrengthWcdma(CellSignalStrengthWcdma cellStrengthWcdma, VigoBinaryBuffer buffer, boolean connected_cell, long timeOffset)
    {
        short rssi = Short.MAX_VALUE;
        // mBer starts at Short.MIN_VALUE, and the write step turns that into -1. The other
        // defaults go out as Short.MAX_VALUE instead.
        short mBer = Short.MIN_VALUE;
        // rscp is never read. Its slot is written as the literal Short.MAX_VALUE, and the variable
        // appears only in the log.
        short rscp = Short.MAX_VALUE;
        short mEcno = Short.MAX_VALUE;
        short dbm = Short.MAX_VALUE;
        // From API 29 this holds the signal object's toString text, which is sent only when it is
        // 128 characters or fewer. Below 29 it stays empty.
        String toString = "";

        // Below API 29, rssi comes from mSignalStrength and mBer from mBitErrorRate by reflection.
        // ecno and dbm keep Short.MAX_VALUE on this path.
        if (Build.VERSION.SDK_INT < 29) {
            try {
                Field fld;
                Class cs = cellStrengthWcdma.getClass();

                fld = cs.getDeclaredField("mSignalStrength");
                boolean prevaccess = fld.isAccessible();
                fld.setAccessible(true);
                rssi = (short) fld.getInt(cellStrengthWcdma);
                fld.setAccessible(prevaccess);

                fld = cs.getDeclaredField("mBitErrorRate");
                prevaccess = fld.isAccessible();
                fld.setAccessible(true);
                mBer = (short) fld.getInt(cellStrengthWcdma);
                // Restoring accessibility has its own catch, so a failure there keeps the mBer
                // value already read.
                try {
                    fld.setAccessible(prevaccess);
                }
                catch (Exception e)
                {
                    //do nothing
                }
            } catch (Exception exc) {
                //do nothing
            }
        }
        else
        {
            try {
                // Ec/No is read only from API 30. On API 29, mEcno stays Short.MAX_VALUE and goes
                // out as Short.MAX_VALUE.
                if (Build.VERSION.SDK_INT >= 30 /*Build.VERSION_CODES.R*/)
                {
                    //we use get<Param>() method if Build.VERSION.SDK_INT is 30 or greater and the method is available
                    if (Vigo.checkFunctionAvailability(cellStrengthWcdma, "getEcNo")) {
                        mEcno = (short) cellStrengthWcdma.getEcNo();
                    } else {
                        mEcno = Short.MAX_VALUE - 1;
                    }
                }
                // getDbm has no API gate beyond this branch's API 29 floor.
                if (Vigo.checkFunctionAvailability(cellStrengthWcdma, "getDbm"))
                {
                    dbm = (short) cellStrengthWcdma.getDbm();
                }
                else
                {
                    dbm = Short.MAX_VALUE - 1;
                }

                // This text rides along as a free-form string so that a reader sees whatever the
                // platform object prints.
                toString = cellStrengthWcdma.toString();
            } catch (Exception exc) {
                //do nothing
            }
        }

        try {
            // pass_type 2 marks WCDMA, and a neighbour cell carries its time offset instead.
            if (connected_cell) buffer.addByteToBuffer((byte)0x2);
            else buffer.addIntToBuffer((int)timeOffset);

            // A ber outside the open short range becomes -1: 99 goes out as 99, while the
            // Short.MIN_VALUE default becomes -1.
            buffer
                    .addShortToBuffer(rssi < Short.MAX_VALUE && rssi > Short.MIN_VALUE ? rssi : Short.MAX_VALUE)
                    .addShortToBuffer((short)(mBer < Short.MAX_VALUE && mBer > Short.MIN_VALUE ? mBer : -1))
                    .addShortToBuffer(Short.MAX_VALUE)
                    .addShortToBuffer(mEcno < Short.MAX_VALUE && mEcno > Short.MIN_VALUE ? mEcno : Short.MAX_VALUE)
                    .addShortToBuffer(dbm < Short.MAX_VALUE && dbm > Short.MIN_VALUE ? dbm : Short.MAX_VALUE)
                    .addStringToBuffer((toString != null && toString.length() <= 128 ? toString : ""))
                    ;
            Log.d("VigoCellInfoExtractor", "Added WCDMA signal: pass_type: " + connected_cell + " rssi: " + rssi + " ber: " + mBer + " rscp: " + rscp + " ecno (API 30): " + mEcno + " dbm: " + dbm + " radioString: " + toString + (timeOffset != 0 ? " timeOffset: " + timeOffset : ""));
        }
        catch (Exception exc)
        {
            // A failed write calls reset on the target buffer before the length is refreshed.
            buffer.reset();
        }
        finally {
            // This runs after every write attempt.
            buffer.updateLength();
        }
    }

    /**
     * Overload with a zero time offset, used for the connected-cell path.
     */
    public void fillCellStrengthGsm(CellSignalStrengthGsm cellStrengthGsm, VigoBinaryBuffer buffer, boolean connected_cell)
    {
        fillCellStrengthGsm(cellStrengthGsm, buffer, connected_cell, 0);
    }

    /**
     * Writes one GSM signal record. After pass_type 1 or the time offset come three shorts (rssi,
     * ber, dbm) and a timing-advance byte.
     */
    public void fillCellStrengthGsm(CellSignalStrengthGsm cellStrengthGsm, VigoBinaryBuffer buffer, boolean connected_cell, long timeOffset)
    {
        // rssi is an int here, so the reflected value is stored without narrowing. The write step
        // casts to short only after the range check: 70000 fails the check and goes out as 32767.
        int rssi = Short.MAX_VALUE;
        // (short)0x8000 is Short.MIN_VALUE, which is sent as -1 unless getBitErrorRate replaces
        // it.
        short mBitErrorRate = (short)0x8000;
        short dbm = Short.MAX_VALUE;
        // (byte)0x80 is -128. With no getTimingAdvance result it goes out as (byte)0xFF.
        byte timing_advance = (byte) 0x80;

        // One try covers every reading, so a throw from any of them leaves the later ones at their
        // defaults.
        try {
            // Below Q, rssi comes from the private field mSignalStrength by reflection.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
            {
                Field fld;
                fld = cellStrengthGsm.getClass().getDeclaredField("mSignalStrength");
                boolean prevaccess = fld.isAccessible();
                fld.setAccessible(true);
                rssi = fld.getInt(cellStrengthGsm);
                fld.setAccessible(prevaccess);
            }

            // The test is strictly above Q, so on API 29 itself neither branch sets rssi and it
            // stays Short.MAX_VALUE.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q)
            {
                //we use get<Param>() method if Build.VERSION.SDK_INT is 30 or greater and the method is available
                if (Vigo.checkFunctionAvailability(cellStrengthGsm, "getRssi")) {
                    rssi = (short) cellStrengthGsm.getRssi();
                } else {
                    rssi = Short.MAX_VALUE - 1;
                }
            }

            // The bit error rate is read only from Q onward; below that it keeps Short.MIN_VALUE
            // and goes out as -1.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (Vigo.checkFunctionAvailability(cellStrengthGsm, "getBitErrorRate")) {
                    mBitErrorRate = (short) cellStrengthGsm.getBitErrorRate();
                }
            }

            // dbm is read on any API level once the availability check passes.
            if (Vigo.checkFunctionAvailability(cellStrengthGsm, "getDbm")) {
                dbm = (short) cellStrengthGsm.getDbm();
            } else {
                dbm = Short.MAX_VALUE - 1;
            }

            if (Vigo.checkFunctionAvailability(cellStrengthGsm, "getTimingAdvance")) {
                // The value is narrowed to a byte, so anything above 127 wraps: 200 becomes -56.
                timing_advance = (byte) cellStrengthGsm.getTimingAdvance();
            }
        } catch (Exception exc) {
            //do nothing
        }

        try {
            // pass_type 1 marks GSM, and a neighbour cell carries its time offset instead.
            if (connected_cell) buffer.addByteToBuffer((byte)0x1);
            else buffer.addIntToBuffer((int)timeOffset);

            // Only the exact short extremes are replaced, so a sentinel like 32766 from a missing
            // getter is sent unchanged.
            buffer
                    .addShortToBuffer((short)(rssi < Short.MAX_VALUE && rssi > Short.MIN_VALUE ? rssi : Short.MAX_VALUE))
                    .addShortToBuffer((short)(mBitErrorRate < Short.MAX_VALUE && mBitErrorRate > Short.MIN_VALUE ? mBitErrorRate : -1))
                    .addShortToBuffer(dbm < Short.MAX_VALUE && dbm > Short.MIN_VALUE ? dbm : Short.MAX_VALUE)
                    .addByteToBuffer((byte)(timing_advance < Byte.MAX_VALUE && timing_advance > Byte.MIN_VALUE ? timing_advance : 0xFF))
                    ;

            Log.d("VigoCellInfoExtractor", "Added GSM signal: pass_type: " + connected_cell + " rss API 30: " + rssi + " ber: " + mBitErrorRate + " dbm API 29: " + dbm + " timing_advance: " + timing_advance + (timeOffset != 0 ? " timeOffset: " + timeOffset : ""));
        }
        catch (Exception exc)
        {
            // A failed write calls reset on the target buffer before the length is refreshed.
            buffer.reset();
        }
        finally {
            // This runs after every write attempt.
            buffer.updateLength();
        }
    }

    /**
     * Appends one LTE neighbour record. It holds the type byte 3, mcc, mnc, tac, ci, pci, earfcn
     * and bandwidth, then nested PLMN, band and signal buffers. Nothing is appended when a code is
     * missing.
     */
    public void fillCellInfoLte(VigoBinaryBuffer buffer, CellInfoLte cellLte, long timeOffset)
    {
        CellIdentityLte cellId = cellLte.getCellIdentity();
        CellSignalStrengthLte cellStrengthLte = cellLte.getCellSignalStrength();

        int mcc = Integer.MAX_VALUE;
        int mnc = Integer.MAX_VALUE;

        // Below API 28 the int getters are used. From 28 the codes are parsed from their strings.
        if (Build.VERSION.SDK_INT < 28)
        {
            mcc = cellId.getMcc();
            mnc = cellId.getMnc();
        }
        else
        {
            try {
                // A null string keeps Integer.MAX_VALUE. A non-numeric string throws
                // NumberFormatException, leaving that code and any later one at MAX_VALUE, so the
                // cell is skipped.
                mcc = (cellId.getMccString() != null ? Integer.parseInt(cellId.getMccString()) : Integer.MAX_VALUE);
                mnc = (cellId.getMncString() != null ? Integer.parseInt(cellId.getMncString()) : Integer.MAX_VALUE);
            }
            catch (NumberFormatException nfe) {}
        }

        // The record is written only when mcc, mnc and tac are all known; otherwise not even the
        // type byte is added.
        if (mcc != Integer.MAX_VALUE && mnc != Integer.MAX_VALUE && cellId.getTac() != Integer.MAX_VALUE)
        {
            // Codes with any bit above the low 16 set become 0xFFFF, which is short -1. An mcc of
            // 250 goes out as 250, while 70000 goes out as -1.
            buffer.addByteToBuffer((byte) 0x3)
                    .addShortToBuffer((short)((mcc&0xFFFF0000) != 0 ? 0xFFFF : mcc))
                    .addShortToBuffer((short)((mnc&0xFFFF0000) != 0 ? 0xFFFF : mnc))
                    .addShortToBuffer((short)((cellId.getTac()&0xFFFF0000) != 0 ? 0xFFFF : cellId.getTac()))
                    .addIntToBuffer((int)cellId.getCi())
                    .addShortToBuffer((short) (cellId.getPci() <= Short.MAX_VALUE && cellId.getPci() >= Short.MIN_VALUE ? cellId.getPci() : 0xFFFF))
            ;

            // The channel number is an int field that follows the pci short.
            buffer
                    .addIntToBuffer((int)cellId.getEarfcn())
            ;

            // Bandwidth is read only from API 28. Below that, and for Integer.MAX_VALUE, it goes
            // out as 0xFFFFFFFF, i.e. -1.
            if (Build.VERSION.SDK_INT >= 28) {
                buffer
                        .addIntToBuffer((int) (cellId.getBandwidth() != Integer.MAX_VALUE ? cellId.getBandwidth() : 0xFFFFFFFF))
                ;
            }
            else
            {
                buffer
                        .addIntToBuffer((int)0xFFFFFFFF)
                ;
            }

            // The PLMN list goes into its own length-tagged buffer so that the record can carry
            // any number of strings.
            VigoBinaryBuffer additionalPlmns = VigoBinaryBuffer.getObject();
            additionalPlmns.setTag((short)0);

            // Below API 30 the PLMN buffer stays empty but is still appended, so the record layout
            // does not change with API level.
            if (Build.VERSION.SDK_INT >= 30)
                for (String mccmnc : cellLte.getCellIdentity().getAdditionalPlmns())
                    additionalPlmns.addStringToBuffer(mccmnc);

            additionalPlmns.updateLength();
            buffer.addBuffer(additionalPlmns);
            additionalPlmns.returnObject();

            // The bands list is handled the same way: it is empty below API 30 but always appended
            // for a written cell.
            VigoBinaryBuffer bands = VigoBinaryBuffer.getObject();
            bands.setTag((short)0);

            if (Build.VERSION.SDK_INT >= 30)
            {
                for (int adband: cellLte.getCellIdentity().getBands())
                {
                    bands.addIntToBuffer(adband);
                }
            }
            bands.updateLength();
            buffer.addBuffer(bands);
            bands.returnObject();

            // Signal data is written with connected_cell false, so it starts with the 4-byte time
            // offset instead of a pass_type byte.
            VigoBinaryBuffer radioConditions = VigoBinaryBuffer.getObject().setTag((short) 0);
            fillCellStrengthLte(cellStrengthLte, radioConditions, false, timeOffset);
            Log.d("VigoCellInfoExtractor", "Add LTE neighbour cell: " + cellId.toString() + " radio conditions: " + cellStrengthLte.toString());
            // The length is refreshed again before this buffer is appended to the record.
            radioConditions.updateLength();
            buffer.addBuffer(radioConditions);
            radioConditions.returnObject();
        }
    }

    /**
     * Appends one NR neighbour record. Nothing is written below API 29 or when mcc, mnc or tac is
     * missing.
     */
    public void fillCellInfoNr(VigoBinaryBuffer buffer, CellInfoNr cellNr, long timeOffset)
    {
        if (Build.VERSION.SDK_INT >= 29) {
            // The platform getters return the generic identity and signal types, so they are cast
            // to their NR subclasses here.
            CellIdentityNr cellId = (CellIdentityNr) cellNr.getCellIdentity();
            CellSignalStrengthNr cellStrengthNr = (CellSignalStrengthNr) cellNr.getCellSignalStrength();

            int mcc = Integer.MAX_VALUE;
            int mnc = Integer.MAX_VALUE;

            // From API 29 only the string getters exist on this path, and they are parsed as in
            // the LTE method.
            try {
                mcc = (cellId.getMccString() != null ? Integer.parseInt(cellId.getMccString()) : Integer.MAX_VALUE);
                mnc = (cellId.getMncString() != null ? Integer.parseInt(cellId.getMncString()) : Integer.MAX_VALUE);
            } catch (NumberFormatException nfe) {
            }

            if (mcc != Integer.MAX_VALUE && mnc != Integer.MAX_VALUE && cellId.getTac() != Integer.MAX_VALUE) {
                // NR writes the cell id as an 8-byte long from getNci, where LTE writes a 4-byte
                // int.
                buffer.addByteToBuffer((byte) 0x4)
                        .addShortToBuffer((short) ((mcc & 0xFFFF0000) != 0 ? 0xFFFF : mcc))
                        .addShortToBuffer((short) ((mnc & 0xFFFF0000) != 0 ? 0xFFFF : mnc))
                        .addShortToBuffer((short) ((cellId.getTac() & 0xFFFF0000) != 0 ? 0xFFFF : cellId.getTac()))
                        .addLongToBuffer(cellId.getNci())
                        .addShortToBuffer((short) (cellId.getPci() <= Short.MAX_VALUE && cellId.getPci() >= Short.MIN_VALUE ? cellId.getPci() : 0xFFFF));
                ;

                // NR has no bandwidth field, so the channel number is followed directly by the
                // PLMN buffer.
                buffer
                        .addIntToBuffer((int) cellId.getNrarfcn())
                ;

                VigoBinaryBuffer additionalPlmns = VigoBinaryBuffer.getObject();
                additionalPlmns.setTag((short) 0);

                // The PLMN and band lists need API 30. On API 29 both nested buffers are appended
                // empty.
                if (Build.VERSION.SDK_INT >= 30)
                    for (String mccmnc : ((CellIdentityNr) cellNr.getCellIdentity()).getAdditionalPlmns())
                        additionalPlmns.addStringToBuffer(mccmnc);

                additionalPlmns.updateLength();
                buffer.addBuffer(additionalPlmns);
                additionalPlmns.returnObject();

                VigoBinaryBuffer bands = VigoBinaryBuffer.getObject();
                bands.setTag((short) 0);

                if (Build.VERSION.SDK_INT >= 30)
                    for (int adband : ((CellIdentityNr) cellNr.getCellIdentity()).getBands())
                        bands.addIntToBuffer(adband);

                bands.updateLength();
                buffer.addBuffer(bands);
                bands.returnObject();

                // The signal block uses the neighbour form, with the time offset in place of
                // pass_type.
                VigoBinaryBuffer radioConditions = VigoBinaryBuffer.getObject().setTag((short) 0);
                fillCellStrengthNr(cellStrengthNr, radioConditions, false, timeOffset);
                Log.d("VigoCellInfoExtractor", "Add NR neighbour cell: " + cellId.toString() + " radio conditions: " + cellStrengthNr.toString());
                radioConditions.updateLength();
                buffer.addBuffer(radioConditions);
                radioConditions.returnObject();
            }
        }
    }

    /**
     * Appends one WCDMA neighbour record: type byte 2, mcc, mnc, lac, cid, psc and uarfcn, then
     * nested PLMN and signal buffers. It has no band list.
     */
    public void fillCellInfoWcdma(VigoBinaryBuffer buffer, CellInfoWcdma cellWcdma, long timeOffset)
    {
        CellIdentityWcdma cellId = cellWcdma.getCellIdentity();
        CellSignalStrengthWcdma cellStrengthWcdma = cellWcdma.getCellSignalStrength();

        int mcc = Integer.MAX_VALUE;
        int mnc = Integer.MAX_VALUE;

        // Below API 28 the int getters are used. From 28 the string getters are parsed, and a
        // failure leaves the codes at MAX_VALUE.
        if (Build.VERSION.SDK_INT < 28)
        {
            mcc = cellId.getMcc();
            mnc = cellId.getMnc();
        }
        else
        {
            try {
                mcc = (cellId.getMccString() != null ? Integer.parseInt(cellId.getMccString()) : Integer.MAX_VALUE);
                mnc = (cellId.getMncString() != null ? Integer.parseInt(cellId.getMncString()) : Integer.MAX_VALUE);
            }
            catch (NumberFormatException nfe) {}
        }

        // Here lac plays the part that tac has for LTE and NR in deciding whether the cell is
        // written.
        if (mcc != Integer.MAX_VALUE && mnc != Integer.MAX_VALUE && cellId.getLac() != Integer.MAX_VALUE)
        {
            // psc values outside the short range become 0xFFFF, and the same holds for pci in the
            // other types.
            buffer.addByteToBuffer((byte) 0x2)
                    .addShortToBuffer((short)((mcc&0xFFFF0000) != 0 ? 0xFFFF : mcc))
                    .addShortToBuffer((short)((mnc&0xFFFF0000) != 0 ? 0xFFFF : mnc))
                    .addShortToBuffer((short)((cellId.getLac()&0xFFFF0000) != 0 ? 0xFFFF : cellId.getLac()))
                    .addIntToBuffer(cellId.getCid())
                    .addShortToBuffer((short) (cellId.getPsc() <= Short.MAX_VALUE && cellId.getPsc() >= Short.MIN_VALUE ? cellId.getPsc() : 0xFFFF))
            ;

            // uarfcn is appended as a separate int after the psc short.
            buffer
                    .addIntToBuffer(cellId.getUarfcn())
            ;

            VigoBinaryBuffer additionalPlmns = VigoBinaryBuffer.getObject();
            additionalPlmns.setTag((short)0);

            // Below API 30 the PLMN buffer is appended empty.
            if (Build.VERSION.SDK_INT >= 30)
                for (String mccmnc : cellWcdma.getCellIdentity().getAdditionalPlmns())
                    additionalPlmns.addStringToBuffer(mccmnc);

            additionalPlmns.updateLength();
            buffer.addBuffer(additionalPlmns);
            additionalPlmns.returnObject();
            // This refreshes the outer buffer's length after the PLMN list and before the signal
            // block is appended.
            buffer.updateLength();

            // The signal block uses the neighbour form, with the time offset in place of
            // pass_type.
            VigoBinaryBuffer radioConditions = VigoBinaryBuffer.getObject().setTag((short) 0);
            fillCellStrengthWcdma(cellStrengthWcdma, radioConditions, false, timeOffset);
            Log.d("VigoCellInfoExtractor", "Add WCDMA neighbour cell: " + cellId.toString() + " radio conditions: " + cellStrengthWcdma.toString());
            radioConditions.updateLength();
            buffer.addBuffer(radioConditions);
            // This logs the outer buffer after the signal block has been appended.
            Log.d("Wcdma cellId buffer:" + buffer);
            radioConditions.returnObject();
        }
    }

    /**
     * Appends one GSM neighbour record: type byte 1, mcc, mnc, lac, cid and arfcn, then the signal
     * block. It carries no PLMN or band list.
     */
    public void fillCellInfoGsm(VigoBinaryBuffer buffer, CellInfoGsm cellGsm, long timeOffset)
    {
        CellIdentityGsm cellId = cellGsm.getCellIdentity();
        CellSignalStrengthGsm cellStrengthGsm = cellGsm.getCellSignalStrength();

        int mcc = Integer.MAX_VALUE;
        int mnc = Integer.MAX_VALUE;

        // Below API 28 the int getters are used; from 28 the codes are parsed from their strings.
        if (Build.VERSION.SDK_INT < 28)
        {
            mcc = cellId.getMcc();
            mnc = cellId.getMnc();
        }
        else
        {
            try {
                mcc = (cellId.getMccString() != null ? Integer.parseInt(cellId.getMccString()) : Integer.MAX_VALUE);
                mnc = (cellId.getMncString() != null ? Integer.parseInt(cellId.getMncString()) : Integer.MAX_VALUE);
            }
            catch (NumberFormatException nfe) {}
        }

        // The record is written only when mcc, mnc and lac are all known.
        if (mcc != Integer.MAX_VALUE && mnc != Integer.MAX_VALUE && cellId.getLac() != Integer.MAX_VALUE)
        {
            buffer.addByteToBuffer((byte) 0x1)
                    .addShortToBuffer((short)((mcc&0xFFFF0000) != 0 ? 0xFFFF : mcc))
                    .addShortToBuffer((short)((mnc&0xFFFF0000) != 0 ? 0xFFFF : mnc))
                    .addShortToBuffer((short)((cellId.getLac()&0xFFFF0000) != 0 ? 0xFFFF : cellId.getLac()))
                    .addIntToBuffer(cellId.getCid())
            ;

            buffer
                    .addIntToBuffer(cellId.getArfcn())
            ;

            // The signal block uses the neighbour form, with the time offset in place of
            // pass_type.
            VigoBinaryBuffer radioConditions = VigoBinaryBuffer.getObject().setTag((short) 0);
            fillCellStrengthGsm(cellStrengthGsm, radioConditions, false, timeOffset);
            Log.d("VigoCellInfoExtractor", "GSM neighbour cell: " + cellId.toString() + " radio conditions: " + cellStrengthGsm.toString());
            radioConditions.updateLength();
            buffer.addBuffer(radioConditions);
            radioConditions.returnObject();
        }
    }

    /**
     * From API 30 this appends one block to buffer. The block is either a full NR identity (type 4
     * and the fields, then PLMN and band buffers) or the single byte 0. Below API 30 nothing is
     * written.
     */
    public void fillCellIdentityNr(VigoBinaryBuffer buffer, CellIdentityNr cell)
    {
        if( Build.VERSION.SDK_INT >= 30)
        {
            VigoBinaryBuffer bb = VigoBinaryBuffer.getObject();
            // bb is cleared rather than tagged. The two list buffers get tag 0 like every other
            // nested list.
            bb.clear();
            VigoBinaryBuffer additionalPlmns = VigoBinaryBuffer.getObject();
            additionalPlmns.setTag((short)0);
            VigoBinaryBuffer bands = VigoBinaryBuffer.getObject();
            bands.setTag((short)0);
            try {
                // A null cell yields the 0 byte in place of an identity.
                if (cell != null && buffer != null)
                {
                    int mcc = Integer.MAX_VALUE;
                    int mnc = Integer.MAX_VALUE;
                    try {
                        mcc = (cell.getMccString() != null ? Integer.parseInt(cell.getMccString()) : Integer.MAX_VALUE);
                        mnc = (cell.getMncString() != null ? Integer.parseInt(cell.getMncString()) : Integer.MAX_VALUE);
                    }
                    catch (NumberFormatException nfe) {}
                    // A missing mcc, mnc or tac also yields the 0 byte, so a reader can tell an
                    // unknown cell from a known one by the first byte.
                    if (mcc != Integer.MAX_VALUE && mnc != Integer.MAX_VALUE && cell.getTac() != Integer.MAX_VALUE) {
                        // The channel number is part of this chain, unlike in fillCellInfoNr where
                        // it is appended separately; the byte order is the same.
                        bb.addByteToBuffer((byte) 0x4)
                                .addShortToBuffer((short)((mcc & 0xFFFF0000) != 0 ? 0xFFFF : mcc))
                                .addShortToBuffer((short)((mnc & 0xFFFF0000) != 0 ? 0xFFFF : mnc))
                                .addShortToBuffer((short)((cell.getTac() & 0xFFFF0000) != 0 ? 0xFFFF : cell.getTac()))
                                .addLongToBuffer(cell.getNci())
                                .addShortToBuffer((short) (cell.getPci() <= Short.MAX_VALUE && cell.getPci() >= Short.MIN_VALUE ? cell.getPci() : 0xFFFF))
                                .addIntToBuffer((int)cell.getNrarfcn())
                                ;

                        // No API check is needed for the lists because the whole method runs only
                        // from API 30.
                        for (String s: cell.getAdditionalPlmns())
                            additionalPlmns.addStringToBuffer(s);

                        additionalPlmns.updateLength();
                        bb.addBuffer(additionalPlmns);
                        for (int b: cell.getBands())
                            bands.addIntToBuffer(b);

                        bands.updateLength();
                        bb.addBuffer(bands);
                    } else {
                        bb.addByteToBuffer((byte) 0x0);
                    }
                } else {
                    bb.addByteToBuffer((byte) 0x0);
                }
            } catch (Exception ex) {
                Log.e("VigoCellInfoExtractor", ex.toString());
                bb.clear();
                bb.addByteToBuffer((byte) 0x0);
            }
            finally
            {
                // This runs in every case. It appends bb and hands back all three buffers taken
                // above.
                Log.d("Nr cellId buffer:" + bb);
                buffer.addBuffer(bb);
                bb.returnObject();
                additionalPlmns.returnObject();
                bands.returnObject();
            }
        }
    }

    /**
     * From API 30 this appends one block: a full LTE identity or the single byte 0. The layout is
     * type 3, mcc, mnc, tac, ci, pci, earfcn, bandwidth, then PLMN and band buffers.
     */
    public void fillCellIdentityLte(VigoBinaryBuffer buffer, CellIdentityLte cell)
    {
        if( Build.VERSION.SDK_INT >= 30)
        {
            VigoBinaryBuffer bb = VigoBinaryBuffer.getObject();
            // bb starts cleared, and the two list buffers are tagged 0 before any field is
            // written.
            bb.clear();
            VigoBinaryBuffer additionalPlmns = VigoBinaryBuffer.getObject();
            additionalPlmns.setTag((short)0);
            VigoBinaryBuffer bands = VigoBinaryBuffer.getObject();
            bands.setTag((short)0);
            try {
                // A null cell yields the 0 byte.
                if (cell != null && buffer != null)
                {
                    int mcc = Integer.MAX_VALUE;
                    int mnc = Integer.MAX_VALUE;
                    try {
                        mcc = (cell.getMccString() != null ? Integer.parseInt(cell.getMccString()) : Integer.MAX_VALUE);
                        mnc = (cell.getMncString() != null ? Integer.parseInt(cell.getMncString()) : Integer.MAX_VALUE);
                    }
                    catch (NumberFormatException nfe) {}
                    // A missing mcc, mnc or tac also yields the 0 byte.
                    if (mcc != Integer.MAX_VALUE && mnc != Integer.MAX_VALUE && cell.getTac() != Integer.MAX_VALUE) {
                        // Bandwidth is written here without an API check, because this path is
                        // reached only from API 30.
                        bb.addByteToBuffer((byte) 0x3)
                                .addShortToBuffer((short)((mcc & 0xFFFF0000) != 0 ? 0xFFFF : mcc))
                                .addShortToBuffer((short)((mnc & 0xFFFF0000) != 0 ? 0xFFFF : mnc))
                                .addShortToBuffer((short)((cell.getTac() & 0xFFFF0000) != 0 ? 0xFFFF : cell.getTac()))
                                .addIntToBuffer((int)cell.getCi())
                                .addShortToBuffer((short) (cell.getPci() <= Short.MAX_VALUE && cell.getPci() >= Short.MIN_VALUE ? cell.getPci() : 0xFFFF))
                                .addIntToBuffer((int)cell.getEarfcn())
                                .addIntToBuffer((int)(cell.getBandwidth() != Integer.MAX_VALUE ? cell.getBandwidth() : 0xFFFFFFFF))
                        ;
                        for (String s: cell.getAdditionalPlmns())
                            additionalPlmns.addStringToBuffer(s);

                        additionalPlmns.updateLength();
                        bb.addBuffer(additionalPlmns);
                        for (int b: cell.getBands())
                            bands.addIntToBuffer(b);

                        bands.updateLength();
                        bb.addBuffer(bands);
                    } else {
                        bb.addByteToBuffer((byte) 0x0);
                    }
                } else {
                    bb.addByteToBuffer((byte) 0x0);
                }
            } catch (Exception ex) {
                Log.d("VigoCellInfoExtractor", ex.toString());
                bb.clear();
                bb.addByteToBuffer((byte) 0x0);
            }
            finally
            {
                // This runs in every case. It appends bb and hands back all three buffers.
                Log.d("Lte cellId buffer:" + bb);
                buffer.addBuffer(bb);
                bb.returnObject();
                additionalPlmns.returnObject();
                bands.returnObject();
            }
        }
    }

    /**
     * From API 30 this appends one block: a full WCDMA identity (type 2, mcc, mnc, lac, cid, psc,
     * uarfcn, then a PLMN buffer) or the single byte 0. There is no band list.
     */
    public void fillCellIdentityWcdma(VigoBinaryBuffer buffer, CellIdentityWcdma cell)
    {
        if( Build.VERSION.SDK_INT >= 30)
        {
            VigoBinaryBuffer bb = VigoBinaryBuffer.getObject();
            bb.clear();
            VigoBinaryBuffer additionalPlmns = VigoBinaryBuffer.getObject();
            additionalPlmns.setTag((short)0);
            try {
                // A null cell yields the 0 byte.
                if (cell != null && buffer != null)
                {
                    int mcc = Integer.MAX_VALUE;
                    int mnc = Integer.MAX_VALUE;
                    try {
                        mcc = (cell.getMccString() != null ? Integer.parseInt(cell.getMccString()) : Integer.MAX_VALUE);
                        mnc = (cell.getMncString() != null ? Integer.parseInt(cell.getMncString()) : Integer.MAX_VALUE);
                    }
                    catch (NumberFormatException nfe) {}
                    // A missing mcc, mnc or lac also yields the 0 byte.
                    if (mcc != Integer.MAX_VALUE && mnc != Integer.MAX_VALUE && cell.getLac() != Integer.MAX_VALUE) {
                        bb.addByteToBuffer((byte) 0x2)
                                .addShortToBuffer((short)((mcc & 0xFFFF0000) != 0 ? 0xFFFF : mcc))
                                .addShortToBuffer((short)((mnc & 0xFFFF0000) != 0 ? 0xFFFF : mnc))
                                .addShortToBuffer((short)((cell.getLac() & 0xFFFF0000) != 0 ? 0xFFFF : cell.getLac()))
                                .addIntToBuffer(cell.getCid())
                                .addShortToBuffer((short) (cell.getPsc() <= Short.MAX_VALUE && cell.getPsc() >= Short.MIN_VALUE ? cell.getPsc() : 0xFFFF))
                                .addIntToBuffer(cell.getUarfcn())
                        ;
                        for (String s: cell.getAdditionalPlmns())
                            additionalPlmns.addStringToBuffer(s);

                        additionalPlmns.updateLength();
                        bb.addBuffer(additionalPlmns);
                    } else {
                        bb.addByteToBuffer((byte) 0x0);
                    }
                } else {
                    bb.addByteToBuffer((byte) 0x0);
                }
            } catch (Exception ex) {
                Log.d("VigoCellInfoExtractor", ex.toString());
                bb.clear();
                bb.addByteToBuffer((byte) 0x0);
            }
            finally
            {
                // This runs in every case. It appends bb and hands back both buffers.
                Log.d("Wcdma cellId buffer:" + bb);
                buffer.addBuffer(bb);
                bb.returnObject();
                additionalPlmns.returnObject();
            }
        }
    }

    /**
     * From API 30 this appends one block: a full GSM identity or the single byte 0. The layout is
     * type 1, mcc, mnc, lac, cid, arfcn, bsic, then a PLMN buffer.
     */
    public void fillCellIdentityGsm(VigoBinaryBuffer buffer, CellIdentityGsm cell)
    {
        if( Build.VERSION.SDK_INT >= 30)
        {
            VigoBinaryBuffer bb = VigoBinaryBuffer.getObject();
            bb.clear();
            VigoBinaryBuffer additionalPlmns = VigoBinaryBuffer.getObject();
            additionalPlmns.setTag((short)0);
            try {
                // A null cell yields the 0 byte.
                if (cell != null && buffer != null)
                {
                    int mcc = Integer.MAX_VALUE;
                    int mnc = Integer.MAX_VALUE;
                    try {
                        mcc = (cell.getMccString() != null ? Integer.parseInt(cell.getMccString()) : Integer.MAX_VALUE);
                        mnc = (cell.getMncString() != null ? Integer.parseInt(cell.getMncString()) : Integer.MAX_VALUE);
                    }
                    catch (NumberFormatException nfe) {}
                    // A missing mcc, mnc or lac also yields the 0 byte.
                    if (mcc != Integer.MAX_VALUE && mnc != Integer.MAX_VALUE && cell.getLac() != Integer.MAX_VALUE) {
                        // The lac test is written the other way round from the other types, but it
                        // gives the same result: a value with high bits set becomes 0xFFFF. Here
                        // arfcn comes before a bsic short, while the GSM neighbour record carries
                        // no bsic.
                        bb.addByteToBuffer((byte) 0x1)
                                .addShortToBuffer((short)((mcc & 0xFFFF0000) != 0 ? 0xFFFF : mcc))
                                .addShortToBuffer((short)((mnc & 0xFFFF0000) != 0 ? 0xFFFF : mnc))
                                .addShortToBuffer((short)((cell.getLac() & 0xFFFF0000) == 0 ? cell.getLac() : 0xFFFF))
                                .addIntToBuffer(cell.getCid())
                                .addIntToBuffer(cell.getArfcn())
                                .addShortToBuffer((short)cell.getBsic())
                        ;
                        for (String s: cell.getAdditionalPlmns())
                            additionalPlmns.addStringToBuffer(s);

                        additionalPlmns.updateLength();
                        bb.addBuffer(additionalPlmns);
                    } else {
                        bb.addByteToBuffer((byte) 0x0);
                    }
                } else {
                    bb.addByteToBuffer((byte) 0x0);
                }
            } catch (Exception ex) {
                Log.e("VigoCellInfoExtractor", ex.toString());
                bb.clear();
                bb.addByteToBuffer((byte) 0x0);
            }
            finally
            {
                // This runs in every case. It appends bb and hands back both buffers.
                Log.d("Gsm cellId buffer:" + bb);
                buffer.addBuffer(bb);
                bb.returnObject();
                additionalPlmns.returnObject();
            }
        }
    }

    /**
     * On API 28 and below, this returns 1 or 0 from ServiceState.isUsingCarrierAggregation, looked
     * up and called by reflection. It returns -1 on newer APIs or when the lookup or the call
     * throws.
     */
    public byte extractIsCarrierAggregation(ServiceState serviceState)
    {
        try
        {
            if (Build.VERSION.SDK_INT <= 28) {
                Class<?> c;
                c = Class.forName("android.telephony.ServiceState");
                Method m = c.getDeclaredMethod("isUsingCarrierAggregation", new Class[]{});
                // setAccessible is called so that the reflective call goes through even if the
                // method is not public.
                m.setAccessible(true);
                // The boolean from invoke is mapped to 1 for true and 0 for false.
                boolean isCarrierAggregation = (boolean)m.invoke(serviceState, new Object[]{});
                return isCarrierAggregation ? (byte)1 : (byte)0;
            }
        }
        catch(Exception e) {
            Log.e("VigoCellInfoExtractor", e.toString());
        }

        // This is reached above API 28 or after a caught failure, so -1 means unknown rather than
        // false.
        return (byte) -1;
    }

    /**
     * From API 28 this returns a copy of getCellBandwidths; below 28, or on an exception, it
     * returns null. The copy's length comes from a second getCellBandwidths call.
     */
    public int[] extractCarrierAggregationBandwidth(ServiceState serviceState)
    {
        try
        {
            if (Build.VERSION.SDK_INT >= 28/* Build.VERSION_CODES.P*/)
                return Arrays.copyOf(serviceState.getCellBandwidths(), serviceState.getCellBandwidths().length);
        }
        catch(Exception e)
        {
            Log.e("VigoCellInfoExtractor", e.toString());
        }

        return null;
    }

    /**
     * Writes the serving cell from a holder using the same per-type layouts as fillCellIdentity*.
     * Unlike them, it does not check for a missing mcc, mnc or area and has no 0 fallback byte.
     * cellInfo.plms must be iterable for types 1 to 4, and bands for types 3 and 4.
     */
    public void fillRegisteredCellInfo(VigoBinaryBuffer to, VigoRegisteredCellHolder cellInfo)
    {
        // Cell type: 1 -> GSM, 2 -> WCDMA, 3 -> LTE, 4 -> NR; other types write nothing
        VigoBinaryBuffer plmnsBuffer = VigoBinaryBuffer.getObject();
        // Both nested buffers are taken before the switch. Each case fills and appends the lists
        // its layout needs.
        plmnsBuffer.setTag((short)0);
        VigoBinaryBuffer bandsBuffer = VigoBinaryBuffer.getObject();
        bandsBuffer.setTag((short)0);

        switch (cellInfo.type) {
            case 1:
                // The GSM layout matches fillCellIdentityGsm: cellId is cast to int, and rfcn
                // comes before the bsic short.
                to.addByteToBuffer((byte) 0x1)
                        .addShortToBuffer((short)((cellInfo.mcc&0xFFFF0000) != 0 ? 0xFFFF : cellInfo.mcc))
                        .addShortToBuffer((short)((cellInfo.mnc&0xFFFF0000) != 0 ? 0xFFFF : cellInfo.mnc))
                        .addShortToBuffer((short)((cellInfo.area&0xFFFF0000) != 0 ? 0xFFFF : cellInfo.area))
                        .addIntToBuffer((int)cellInfo.cellId)
                        .addIntToBuffer(cellInfo.rfcn)
                        .addShortToBuffer(cellInfo.bsic)
                ;
                for (String s: cellInfo.plms)
                    plmnsBuffer.addStringToBuffer(s);

                plmnsBuffer.updateLength();
                to.addBuffer(plmnsBuffer);
                plmnsBuffer.returnObject();

                break;
            case 2:
                // The WCDMA layout matches fillCellIdentityWcdma, with pscPci outside the short
                // range sent as 0xFFFF.
                to.addByteToBuffer((byte) 0x2)
                        .addShortToBuffer((short)((cellInfo.mcc&0xFFFF0000) != 0 ? 0xFFFF : cellInfo.mcc))
                        .addShortToBuffer((short)((cellInfo.mnc&0xFFFF0000) != 0 ? 0xFFFF : cellInfo.mnc))
                        .addShortToBuffer((short)((cellInfo.area&0xFFFF0000) != 0 ? 0xFFFF : cellInfo.area))
                        .addIntToBuffer((int)cellInfo.cellId)
                        .addShortToBuffer((short)((cellInfo.pscPci <= Short.MAX_VALUE && cellInfo.pscPci >= Short.MIN_VALUE) ? cellInfo.pscPci : 0xFFFF))
                        .addIntToBuffer(cellInfo.rfcn)
                ;
                for (String s: cellInfo.plms)
                    plmnsBuffer.addStringToBuffer(s);

                plmnsBuffer.updateLength();
                to.addBuffer(plmnsBuffer);
                plmnsBuffer.returnObject();

                break;
            case 3:
                // The LTE layout matches fillCellIdentityLte. The holder's bandwidth is written as
                // given, with no check for a missing value.
                to.addByteToBuffer((byte) 0x3)
                        .addShortToBuffer((short)((cellInfo.mcc&0xFFFF0000) != 0 ? 0xFFFF : cellInfo.mcc))
                        .addShortToBuffer((short)((cellInfo.mnc&0xFFFF0000) != 0 ? 0xFFFF : cellInfo.mnc))
                        .addShortToBuffer((short)((cellInfo.area&0xFFFF0000) != 0 ? 0xFFFF : cellInfo.area))
                        .addIntToBuffer((int)cellInfo.cellId)
                        .addShortToBuffer((short)((cellInfo.pscPci <= Short.MAX_VALUE && cellInfo.pscPci >= Short.MIN_VALUE) ? cellInfo.pscPci : 0xFFFF))
                        .addIntToBuffer(cellInfo.rfcn)
                        .addIntToBuffer(cellInfo.bandwidth)
                ;
                for (String s: cellInfo.plms)
                    plmnsBuffer.addStringToBuffer(s);

                plmnsBuffer.updateLength();
                to.addBuffer(plmnsBuffer);
                plmnsBuffer.returnObject();
                // The band list follows the PLMN list for LTE and NR only.
                for (int b: cellInfo.bands)
                    bandsBuffer.addIntToBuffer(b);

                bandsBuffer.updateLength();
                to.addBuffer(bandsBuffer);
                bandsBuffer.returnObject();

                break;
            case 4:
                // NR writes cellId as an 8-byte long, while the other types cast it to a 4-byte
                // int.
                to.addByteToBuffer((byte) 0x4)
                        .addShortToBuffer((short)((cellInfo.mcc&0xFFFF0000) != 0 ? 0xFFFF : cellInfo.mcc))
                        .addShortToBuffer((short)((cellInfo.mnc&0xFFFF0000) != 0 ? 0xFFFF : cellInfo.mnc))
                        .addShortToBuffer((short)((cellInfo.area&0xFFFF0000) != 0 ? 0xFFFF : cellInfo.area))
                        .addLongToBuffer(cellInfo.cellId)
                        .addShortToBuffer((short)((cellInfo.pscPci <= Short.MAX_VALUE && cellInfo.pscPci >= Short.MIN_VALUE) ? cellInfo.pscPci : 0xFFFF))
                        .addIntToBuffer(cellInfo.rfcn)
                ;
                for (String s: cellInfo.plms)
                    plmnsBuffer.addStringToBuffer(s);

                plmnsBuffer.updateLength();
                to.addBuffer(plmnsBuffer);
                // This logs the PLMN buffer after it has been appended and before it is returned.
                Log.d("fillRegisteredCellInfo add plmns: " + plmnsBuffer);
                plmnsBuffer.returnObject();
                for (int b: cellInfo.bands)
                    bandsBuffer.addIntToBuffer(b);

                bandsBuffer.updateLength();
                to.addBuffer(bandsBuffer);
                Log.d("fillRegisteredCellInfo add bands: " + bandsBuffer);
                bandsBuffer.returnObject();

                break;
        }

        // This logs the whole target before its length is refreshed.
        Log.d("fillRegisteredCellInfo: " + to);
        // The length is refreshed once after the type-specific fields. For a type outside 1 to 4,
        // this is the only change made to the buffer.
        to.updateLength();
    }

}
