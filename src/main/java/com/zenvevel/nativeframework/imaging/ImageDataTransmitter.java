package com.zenvevel.nativeframework.imaging;

import com.zenvevel.nativeframework.buffers.RawNonOwningNativeBuffer;
import com.zenvevel.nativeframework.callbacks.PlainCallback;
import com.zenvevel.nativeframework.utils.DataReceiver;

/**
 * Transmitter to transport images or list of images to a receiver via {@link ImageDataProvider} implementation and {@link DataReceiver}.
 * It is necessary to use DataReceiver in case where receiver and transmitter live in different Activities, because DataReceiver supports definition of callbacks.
 * <br>
 * Implementation of ImageDataTransmitter requires implementation of {@link ImageDataProvider}, which can define type supported data - raw pixel data or
 * data as a file or path to a file.
 */
public class ImageDataTransmitter implements PlainCallback {

    private final ImageDataProvider dataProvider;
    private final DataReceiver dataReceiver;
    
    /**
     * Initialize transmitter with data provider. It also registers itself as request callback of the dataReceiver.
     * @param dataProvider
     * @throws NullPointerException
     */
    public ImageDataTransmitter(ImageDataProvider dataProvider) {
        // Count and data type are published once here, but onReceive still checks each index
        // against the provider's current count. A null provider throws NullPointerException at
        // getCount.
        super();
        this.dataProvider = dataProvider;
        
        dataReceiver = new DataReceiver();
        setParameter(ImageDataKeys.count, dataProvider.getCount());
        setParameter(ImageDataKeys.dataType, dataProvider.getDataType().ordinal());
        
        // Registered only after count and data type are set.
        dataReceiver.setRequestCallback(this);
    }
    
    private boolean acquireData(int index) {
        RawNonOwningNativeBuffer data = dataProvider.acquireData(index);
        if (data == null) {
            return false;
        }
        
        // Bitmap parameters are written before the data, so the receiver sees matching size,
        // layout and stride. Raw pixels without parameters fail the request.
        if (dataProvider.getDataType() == ImageDataType.rawPixelData) {
            if (!sendInfo(index)) {
                return false;
            }
        }
        
        // Only the wrapper is released here. The memory behind it stays with the provider until a
        // releaseData request.
        dataReceiver.setData(data);
        data.release();
        
        return true;
    }
    
    private int getParameter(ImageDataKeys key, int defaultValue) {
        return dataReceiver.getParameter(key.ordinal(), defaultValue);
    }
    
    /**
     * The index is ignored; the provider releases whatever it last acquired.
     */
    private boolean releaseData(int index) {
        dataProvider.releaseData();
        return true; // NOTE: it should always be able to release data
    }
    
    private boolean sendInfo(int index) {
        ImageDataParameters dataParams = dataProvider.getParameters(index);
        if (dataParams == null) {
            return false;
        }
        setParameter(ImageDataKeys.width, dataParams.width);
        setParameter(ImageDataKeys.height, dataParams.height);
        setParameter(ImageDataKeys.channelsLayout, dataParams.layout.ordinal());
        setParameter(ImageDataKeys.stride, dataParams.stride);
        return true;
    }
    
    private void setParameter(ImageDataKeys key, int value) {
        dataReceiver.setParameter(key.ordinal(), value);
    }
    
    /**
     * Method to get dataReceiver for Transmitter, so it can be used with DataTransmitter. If receiver and trasnmitter live in the same Activity, it may occur that property within Receiver will
     * be overwriten by property with the same ID in Transmitter. See {@link ImageDataTransmitter} for further details.
     * @return receiver to which can transmitter set data
     */
    public DataReceiver getReceiver() {
        return dataReceiver;
    }
    
    /**
     * Handling of request callback sent from the receiver for data over transmitted dataReceiver. It requires to set property with ID {@link ImageDataKeys#index}
     * and {@link ImageDataKeys#requestCommand}.
     */
    @Override
    public void onReceive() {
        // An unset index or command reads as -1 and falls into the rejection branches below. Every
        // path writes isRequestSuccessfull, so the receiver always gets 0 or 1.
        ImageRequestCommand requestCommand = null;
        int index = getParameter(ImageDataKeys.index, -1);
        int requestCommandNumber = getParameter(ImageDataKeys.requestCommand, -1);
        boolean isSuccessfull = false;
        
        // Checked before the command, so even a releaseData request needs a valid index.
        if (index < 0 || index >= dataProvider.getCount()) {
            setParameter(ImageDataKeys.isRequestSuccessfull, isSuccessfull ? 1 : 0);
            return;
        }
        
        // The bounds check keeps values()[n] from throwing on an unknown command number.
        if (requestCommandNumber < 0 || requestCommandNumber >= ImageRequestCommand.values().length) {
            setParameter(ImageDataKeys.isRequestSuccessfull, isSuccessfull ? 1 : 0);
            return;
        }
        requestCommand = ImageRequestCommand.values()[requestCommandNumber];
        
        switch (requestCommand) {
            case info:
                isSuccessfull = sendInfo(index);
                break;
            case acquireData:
                isSuccessfull = acquireData(index);
                break;
            case releaseData:
                isSuccessfull = releaseData(index);
                break;
            // Reached only by a constant added without a case, which then reports failure.
            default:
                break;
        }
        
        setParameter(ImageDataKeys.isRequestSuccessfull, isSuccessfull ? 1 : 0);
    }
    
    /**
     * Release dataReceiver from Transmitter. After release it is no longer possible to use dataReceiver.
     */
    public void releaseReceiver() {
        // Does not release provider data; that needs a releaseData request.
        dataReceiver.release();
    }
    
}
