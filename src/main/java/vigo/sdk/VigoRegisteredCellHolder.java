/*
 * Tracks one registered cell's identity and a buffer of its signal-strength records, built from
 * Android CellInfo objects. A caller uses hasChanged to test a fresh CellInfo against the stored
 * identity, and handover to overwrite the identity and restart the buffer for the new cell.
 * appendSignal adds a record only when the strength differs from the last one written. The fields
 * type, signalList, signals and lastSignalStrenth are shared by these methods, and type must be
 * set before appendSignal can pick a branch. asActive and asInactive move the buffered records
 * into a new holder and reset this one's buffer.
 */
package vigo.sdk;

import android.os.Build;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityNr;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoNr;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrength;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthNr;
import android.telephony.CellSignalStrengthWcdma;

import com.velvinex.domain.Log;
import com.velvinex.domain.VigoBinaryBuffer;

import java.util.ArrayList;
import java.util.List;

public class VigoRegisteredCellHolder {
    /**
     * Stays -1 until the first handover, so hasChanged returns true for the first GSM, WCDMA, LTE
     * or NR cell it sees.
     */
    public byte type= -1; //1 GSM 2 WCDMA 3 LTE 4 NR
    public int mcc=-1;
    public int mnc=-1;
    public int area=-1;
    public long cellId = -1L;
    public int rfcn =-1;
    /**
     * Filled from the additional PLMN list only on API R and later; otherwise handover sets it to
     * an empty list.
     */
    public List<String> plms=new ArrayList<>();
    public int[] bands=new int[0];
    public short bsic=-1; //only in GSM
    public short pscPci= -1; // in WCDMA & LTE & NR
    public int bandwidth=-1; //in KHz, LTE only
    /**
     * Last strength written to signalList; appendSignal compares each new strength to it with
     * equals to skip repeats.
     */
    public CellSignalStrength lastSignalStrenth;

    /**
     * Created lazily by appendSignal with tag 0; stays null until the first appendSignal or
     * handover.
     */
    public VigoBinaryBuffer signalList = null;

    /**
     * Defaults to true; asActive and asInactive set it on the copies they return.
     */
    public boolean isActive = true;
    /**
     * Number of records written since the buffer was created or reset; zero forces the next
     * appendSignal to write even an unchanged strength.
     */
    public int signals=0;


    /**
     * @param cell
     * @return true if cell changed
     */
    public boolean hasChanged(CellInfo cell){
        // Returns true if the stored type differs or any of MCC, MNC, area code or cell id
        // differs. For example, with LTE stored as TAC 100 and CI 5, an LTE cell with TAC 100 and
        // CI 6 gives true. A CellInfo of any other class gives false, so it never signals a
        // change.
        if (cell instanceof CellInfoGsm){
            CellIdentityGsm identity = ((CellInfoGsm)cell).getCellIdentity();
            return this.type != 1
                    || identity.getMcc() != this.mcc
                    || identity.getMnc() != this.mnc
                    || identity.getLac() != this.area
                    || identity.getCid() != this.cellId
                    ;
        }else
        if (cell instanceof CellInfoWcdma){
            CellIdentityWcdma identity = ((CellInfoWcdma)cell).getCellIdentity();
            return this.type != 2
                    || identity.getMcc() != this.mcc
                    || identity.getMnc() != this.mnc
                    || identity.getLac() != this.area
                    || identity.getCid() != this.cellId
                    ;
        }else
        if (cell instanceof CellInfoLte){
            CellIdentityLte identity = ((CellInfoLte)cell).getCellIdentity();
            return this.type != 3
                    || identity.getMcc() != this.mcc
                    || identity.getMnc() != this.mnc
                    || identity.getTac() != this.area
                    || identity.getCi() != this.cellId
                    ;
        }else
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && cell instanceof CellInfoNr){
            // NR exposes MCC and MNC only as strings; Integer.valueOf throws NumberFormatException
            // for null or non-numeric text, which maps both to Integer.MAX_VALUE, the same value
            // handover stores, so an unreadable code still compares equal.
            CellIdentityNr identity = (CellIdentityNr)((CellInfoNr)cell).getCellIdentity();
            int nrMcc;
            int nrMnc;
            try {
                nrMcc = Integer.valueOf(identity.getMccString());
                nrMnc = Integer.valueOf(identity.getMncString());
            }catch(NumberFormatException e){
                nrMcc = Integer.MAX_VALUE;
                nrMnc = Integer.MAX_VALUE;
            }
            return this.type != 4
                    || nrMcc != this.mcc
                    || nrMnc  != this.mnc
                    || identity.getTac() != this.area
                    || identity.getNci() != this.cellId
                    ;
        }else {
            return false;
        }
    }
    /**
     * append signal to signallist buffer only if signal has changed
     * @param cell
     */
    public void appendSignal(CellInfo cell, long ts){
        // Creating the buffer here also zeroes signals, so the first strength is always recorded.
        if (this.signalList == null) {
            this.signalList = VigoBinaryBuffer.getObject();
            this.signalList.setTag((short) 0);
            this.signals = 0;
        }
        try {
            // Branches on the stored type, not on the cell's class, so the cell must match the
            // type set by handover; a mismatched cell throws ClassCastException, which the catch
            // below handles.
            switch(this.type){
                case 1:
                    // The check on signals==0 bypasses the equality test, e.g. right after a
                    // reset, so a buffer never starts without a record.
                    if(this.signals==0 || !((CellInfoGsm)cell).getCellSignalStrength().equals(this.lastSignalStrenth)) {
                        this.signals++;
                        this.lastSignalStrenth = ((CellInfoGsm)cell).getCellSignalStrength();
                        config.vigo.vigoCellInfoExtractor.fillCellStrengthGsm((CellSignalStrengthGsm)lastSignalStrenth, this.signalList, false, ts);
                    }
                    break;
                case 2:
                    if(this.signals==0 || !((CellInfoWcdma)cell).getCellSignalStrength().equals(this.lastSignalStrenth)) {
                        this.signals++;
                        this.lastSignalStrenth = ((CellInfoWcdma)cell).getCellSignalStrength();
                        config.vigo.vigoCellInfoExtractor.fillCellStrengthWcdma((CellSignalStrengthWcdma)this.lastSignalStrenth, this.signalList, false, ts);
                    }
                    break;
                case 3:
                    if(this.signals==0 || !((CellInfoLte)cell).getCellSignalStrength().equals(this.lastSignalStrenth)) {
                        this.signals++;
                        this.lastSignalStrenth = ((CellInfoLte)cell).getCellSignalStrength();
                        config.vigo.vigoCellInfoExtractor.fillCellStrengthLte((CellSignalStrengthLte)lastSignalStrenth, this.signalList, false, ts);
                    }
                    break;
                case 4:
                    // NR strength is only read on API Q and later; on older versions type 4
                    // appends nothing.
                    if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        if (this.signals == 0 || !((CellInfoNr)cell).getCellSignalStrength().equals(this.lastSignalStrenth)) {
                            this.signals++;
                            this.lastSignalStrenth = ((CellInfoNr)cell).getCellSignalStrength() ;
                            config.vigo.vigoCellInfoExtractor.fillCellStrengthNr((CellSignalStrengthNr)this.lastSignalStrenth, this.signalList, false, ts);
                        }
                    }
                    break;
            }
        }catch(Exception e){
            this.signalList.reset();
            this.signals=0;
        }finally {
            // Runs on both the normal and failure paths so the buffer's length is refreshed after
            // every call.
            this.signalList.updateLength();
        }
    }

    /**
     * when cell changed configuration, replace old in signal intensity data buffer
     * @param cell
     */
    public void handover(CellInfo cell, long ts){
        // A null cell leaves every field and the buffer unchanged.
        if (cell == null)
            return;
        // Drops the previous cell's records so the buffer only holds the new cell's, and zeroing
        // signals makes the appendSignal call below write the first strength.
        if (this.signalList != null){
            this.signalList.reset();
            this.signals=0;
        }
        if (cell instanceof CellInfoGsm){
            CellIdentityGsm identity = ((CellInfoGsm)cell).getCellIdentity();
            Log.d("VigoRegisteredCellHolder", "handover on GSM: "+identity.toString());
            this.type = 1;
            // Before API P the int getters are used; from P on, the string getters are parsed,
            // with null or non-numeric text giving Integer.MAX_VALUE for both codes.
            if  (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                this.mcc = identity.getMcc();
                this.mnc = identity.getMnc();
            }else {
                try {
                    this.mcc = identity.getMccString() != null ? Integer.parseInt(identity.getMccString()) : Integer.MAX_VALUE;
                    this.mnc = identity.getMncString() != null ? Integer.parseInt(identity.getMncString()) : Integer.MAX_VALUE;
                }catch(NumberFormatException e){
                    this.mcc = Integer.MAX_VALUE;
                    this.mnc = Integer.MAX_VALUE;
                }
            }
            this.area = identity.getLac();
            this.cellId = identity.getCid();
            this.rfcn = identity.getArfcn();
            this.plms = new ArrayList<>();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                this.plms = new ArrayList<>(identity.getAdditionalPlmns());
            }else{
                this.plms = new ArrayList<>();
            }
            this.bsic = (short)identity.getBsic();
            // Called after type is set to 1, so appendSignal takes its GSM branch.
            this.appendSignal(cell, ts);
        } else if (cell instanceof CellInfoWcdma){
            CellIdentityWcdma identity = ((CellInfoWcdma)cell).getCellIdentity();
            Log.d("VigoRegisteredCellHolder", "handover on WCDMA: "+identity.toString());
            this.type = 2;
            if  (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                this.mcc = identity.getMcc();
                this.mnc = identity.getMnc();
            }else {
                try {
                    this.mcc = identity.getMccString() != null ? Integer.parseInt(identity.getMccString()) : Integer.MAX_VALUE;
                    this.mnc = identity.getMncString() != null ? Integer.parseInt(identity.getMncString()) : Integer.MAX_VALUE;
                }catch(NumberFormatException e){
                    this.mcc = Integer.MAX_VALUE;
                    this.mnc = Integer.MAX_VALUE;
                }
            }
            this.area = identity.getLac();
            this.cellId = identity.getCid();
            this.rfcn = identity.getUarfcn();
            this.pscPci = (short)identity.getPsc();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                this.plms = new ArrayList<>(identity.getAdditionalPlmns());
            }else{
                this.plms= new ArrayList<>();
            }
            this.appendSignal(cell, ts);
        } else if (cell instanceof CellInfoLte){
            CellIdentityLte identity = ((CellInfoLte)cell).getCellIdentity();
            Log.d("VigoRegisteredCellHolder", "handover on LTE: "+identity.toString());
            this.type = 3;
            if  (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                this.mcc = identity.getMcc();
                this.mnc = identity.getMnc();
            }else {
                try {
                    this.mcc = identity.getMccString() != null ? Integer.parseInt(identity.getMccString()) : Integer.MAX_VALUE;
                    this.mnc = identity.getMncString() != null ? Integer.parseInt(identity.getMncString()) : Integer.MAX_VALUE;
                }catch(NumberFormatException e){
                    this.mcc = Integer.MAX_VALUE;
                    this.mnc = Integer.MAX_VALUE;
                }
            }
            this.area = identity.getTac();
            this.cellId = identity.getCi();
            this.rfcn = identity.getEarfcn();
            this.pscPci = (short)identity.getPci();
            // Bandwidth is only read on API P and later; otherwise the field keeps its previous
            // value.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                this.bandwidth = identity.getBandwidth();
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                this.plms = new ArrayList<>(identity.getAdditionalPlmns());
            }else{
                this.plms= new ArrayList<>();
            }
            // Bands are only read on API R and later; otherwise the previous array stays.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                this.bands= identity.getBands();
            }
            this.appendSignal(cell, ts);
        } else

            if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && cell instanceof CellInfoNr){
                CellIdentityNr identity = (CellIdentityNr)((CellInfoNr)cell).getCellIdentity();
                Log.d("VigoRegisteredCellHolder", "handover on NR: "+identity.toString());
                this.type = 4;
                try {
                    // Integer.valueOf throws NumberFormatException on null as well as on
                    // non-numeric text, so both cases fall to Integer.MAX_VALUE.
                    this.mcc = Integer.valueOf(identity.getMccString());
                    this.mnc = Integer.valueOf(identity.getMncString());
                }catch(NumberFormatException e){
                    this.mcc = Integer.MAX_VALUE;
                    this.mnc = Integer.MAX_VALUE;
                }
                this.area = identity.getTac();
                this.cellId = identity.getNci();
                this.rfcn = identity.getNrarfcn();
                this.pscPci = (short)identity.getPci();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    this.plms =   new ArrayList<>(identity.getAdditionalPlmns());
                }else{
                    this.plms = new ArrayList<>();
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    this.bands= identity.getBands();
                }
                this.appendSignal(cell, ts);
            }

    }

    /**
     * Expects signalList to exist, which holds once appendSignal or handover has run with a cell.
     */
    public void resetSignalList(){
        this.signalList.reset();
        this.signals=0;
    }

    /**
     * Builds a holder marked inactive with the identity fields, excluding plms, bands and bsic,
     * and a new buffer filled by addBuffer from this one's. Resetting afterwards moves the
     * records: the copy holds them and this holder restarts with signals at zero, so its next
     * appendSignal writes.
     */
    public VigoRegisteredCellHolder asInactive(){
        VigoRegisteredCellHolder ret = new VigoRegisteredCellHolder();
        ret.type = this.type;
        ret.mcc = this.mcc;
        ret.mnc = this.mnc;
        ret.area = this.area;
        ret.cellId = this.cellId;
        ret.rfcn = this.rfcn;
        ret.pscPci = this.pscPci;
        ret.bandwidth = this.bandwidth;
        // updateLength after addBuffer keeps the copy's stored length in step with what was added.
        ret.signalList = VigoBinaryBuffer.getObject();
        ret.signalList.addBuffer(this.signalList);
        ret.signalList.updateLength();
        ret.isActive = false;
        resetSignalList();
        return ret;
    }
    /**
     * Same as asInactive, except the copy is marked active; this holder's buffer is reset in the
     * same way.
     */
    public VigoRegisteredCellHolder asActive(){
        VigoRegisteredCellHolder ret = new VigoRegisteredCellHolder();
        ret.type = this.type;
        ret.mcc = this.mcc;
        ret.mnc = this.mnc;
        ret.area = this.area;
        ret.cellId = this.cellId;
        ret.rfcn = this.rfcn;
        ret.pscPci = this.pscPci;
        ret.bandwidth = this.bandwidth;
        ret.signalList = VigoBinaryBuffer.getObject();
        ret.signalList.addBuffer(this.signalList);
        ret.signalList.updateLength();
        ret.isActive = true;
        resetSignalList();
        return ret;
    }
    @Override
    public String toString() {
        // Prints the identity fields, isActive and signalList, but not plms, bands, bsic or the
        // signal count.
        return "VigoRegisteredCellHolder{" +
                "type=" + type +
                ", mcc=" + mcc +
                ", mnc=" + mnc +
                ", area=" + area +
                ", cellId=" + cellId +
                ", rfcn=" + rfcn +
                ", pscPci=" + pscPci +
                ", bandwidth=" + bandwidth +
                ", isActive=" + isActive +
                ", signalList=" + signalList +
                '}';
    }
}
