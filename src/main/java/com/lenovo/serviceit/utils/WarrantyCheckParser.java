package com.lenovo.serviceit.utils;

import android.text.TextUtils;
import android.util.Xml;

import com.lenovo.serviceit.domain.WarrantyCheck;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Builds a WarrantyCheck from a warranty XML response in a single pass of a pull parser.
 */
public class WarrantyCheckParser {
    private static final String TAG = WarrantyCheckParser.class.getSimpleName();

    /**
     * XML and IO errors are only printed, and whatever was filled in before the error is returned.
     * Null input throws before parsing starts.
     */
    public static WarrantyCheck parse(String xml) {
        Logger.d(TAG, "xml: " + xml);

        WarrantyCheck warrantyCheck = new WarrantyCheck();

        XmlPullParser parser = Xml.newPullParser();

        try {
            parser.setInput(new ByteArrayInputStream(xml.getBytes()), "UTF-8");

            int event_type = parser.getEventType(); // event type of the first token

            WarrantyCheck.Option option = null;
            WarrantyCheck.Message message = null;
            WarrantyCheck.AodInfo aodInfo = null;
            WarrantyCheck.PartInfo partInfo = null;
            WarrantyCheck.ServiceInfo serviceInfo = null;
            WarrantyCheck.Upma upma = null;
            WarrantyCheck.ContractInfo contractInfo = null;

            String name = "";
            // TEXT events have no name, so currentName keeps the last start tag seen and is cleared
            // at each end tag. Text is credited to that element.
            String currentName = name;

            while(event_type != XmlPullParser.END_DOCUMENT) {

                name = parser.getName();

                if (!TextUtils.isEmpty(name)) {
                    currentName = name;
                }

                switch(event_type) {

                    // Each container object is created at its opening element, filled by the text
                    // events that follow, and added to its list at a closing element. Nested
                    // containers of the same kind are not supported.
                    case XmlPullParser.START_TAG:

                        if (name.equals("wiOptions")) {
                            option = new WarrantyCheck.Option();
                        } else if (name.equals("aodInfo")) {
                            aodInfo = new WarrantyCheck.AodInfo();
                        } else if (name.equals("partInfo")) {
                            partInfo = new WarrantyCheck.PartInfo();
                        } else if (name.equals("channelid")) {
                            // A service block begins at channelid and is added to the list when
                            // wed closes. So channelid must come first in each block and wed last.
                            serviceInfo = new WarrantyCheck.ServiceInfo();
                        } else if (name.equals("upma")) {
                            upma = new WarrantyCheck.Upma();
                        } else if (name.equals("contractInfo")) {
                            contractInfo = new WarrantyCheck.ContractInfo();
                        } else if (name.equals("xmlMessage")) {
                            // Attributes can only be read on START_TAG, so type and num are
                            // captured here. The message text is filled in later.
                            message = new WarrantyCheck.Message();
                            for (int i = 0; i < parser.getAttributeCount(); i++) {
                                if (parser.getAttributeName(i).equals("type")) {
                                    message.type = parser.getAttributeValue(i);
                                } else if (parser.getAttributeName(i).equals("num")) {
                                    message.num = parser.getAttributeValue(i);
                                }
                            }
                        }

                        break;

                    case XmlPullParser.TEXT:

                        if (currentName.equals("aodDescription")) {
                            aodInfo.aodDescription = parser.getText();
                        } else if (currentName.equals("aodType")) {
                            aodInfo.aodType = parser.getText();
                        } else if (currentName.equals("srvdate")) {
                            warrantyCheck.entitleInfo.srvdate = parser.getText();
                        } else if (currentName.equals("srvdeliv")) {
                            warrantyCheck.entitleInfo.srvdeliv = parser.getText();
                        } else if (currentName.equals("inDate")) {
                            warrantyCheck.entitleInfo.inDate = parser.getText();
                        } else if (currentName.equals("inCvg")) {
                            warrantyCheck.entitleInfo.inCvg = parser.getText();
                        } else if (currentName.equals("buildDate")) {
                            warrantyCheck.machineInfo.buildDate = parser.getText();
                        } else if (currentName.equals("model")) {
                            warrantyCheck.machineInfo.model = parser.getText();
                        } else if (currentName.equals("product")) {
                            // strip leading zeros
                            String t = parser.getText();
                            int start = 0;
                            for (int i = 0; i < t.length(); i++) {
                                if (t.charAt(i) != '0') {
                                    start = i;
                                    break;
                                }
                            }
                            warrantyCheck.machineInfo.product = t.substring(start, t.length());
                        } else if (currentName.equals("productName")) {
                            warrantyCheck.machineInfo.productName = parser.getText();
                        } else if (currentName.equals("serial")) {
                            warrantyCheck.machineInfo.serial = parser.getText().toUpperCase();
                        } else if (currentName.equals("status") && contractInfo == null) {
                            warrantyCheck.machineInfo.status = parser.getText();
                        } else if (currentName.equals("type")) {
                            warrantyCheck.machineInfo.type = parser.getText();
                        } else if (currentName.equals("IMEI")) {
                            // '|' separates several IMEIs, so "A|B" is stored as "A" and "B" on
                            // separate lines.
                            warrantyCheck.machineInfo.IMEI = parser.getText().replace('|', '\n');
                        } else if (currentName.equals("partNumber")) {
                            partInfo.partNumber = parser.getText();
                        } else if (currentName.equals("fruPart")) {
                            partInfo.fruPart = parser.getText();
                        } else if (currentName.equals("fruDesc")) {
                            partInfo.fruDesc = parser.getText();
                        } else if (currentName.equals("serviceFlag")) {
                            partInfo.serviceFlag = parser.getText();
                        } else if (currentName.equals("barcode")) {
                            partInfo.barcode = parser.getText();
                        } else if (currentName.equals("fruExp")) {
                            partInfo.fruExp = parser.getText();
                        } else if (currentName.equals("fruCat")) {
                            partInfo.fruCat = parser.getText();
                        } else if (currentName.equals("channelid")) {
                            serviceInfo.channelid = parser.getText();
                        } else if (currentName.equals("countryCode")) {
                            serviceInfo.countryCode = parser.getText();
                        } else if (currentName.equals("countryDesc")) {
                            serviceInfo.countryDesc = parser.getText();
                        } else if (currentName.equals("deliveryNbr")) {
                            serviceInfo.deliveryNbr = parser.getText();
                        } else if (currentName.equals("geo")) {
                            serviceInfo.geo = parser.getText();
                        } else if (currentName.equals("wtyAttr")) {
                            serviceInfo.wtyAttr = parser.getText();
                        } else if (currentName.equals("sdf")) {
                            serviceInfo.sdf = parser.getText();
                        } else if (currentName.equals("sdfDesc")) {
                            serviceInfo.sdfDesc = parser.getText();
                        } else if (currentName.equals("shipDate")) {
                            serviceInfo.shipDate = parser.getText();
                        } else if (currentName.equals("warstart")) {
                            serviceInfo.warstart = parser.getText();
                        } else if (currentName.equals("wed")) {
                            serviceInfo.wed = parser.getText();
                        } else if (currentName.equals("mStartDate")) {
                            upma.mStartDate = parser.getText();
                        } else if (currentName.equals("mEndDate")) {
                            upma.mEndDate = parser.getText();
                        } else if (currentName.equals("mSDF")) {
                            upma.mSDF = parser.getText();
                        } else if (currentName.equals("mSDFDesc")) {
                            upma.mSDFDesc = parser.getText();
                        } else if (currentName.equals("mSDFType")) {
                            upma.mSDFType = parser.getText();
                        } else if (currentName.equals("xmlMessage")) {
                            message.message = parser.getText();
                        } else if (currentName.equals("contractID")) {
                            contractInfo.contractID = parser.getText();
                        } else if (currentName.equals("contractDesc")) {
                            contractInfo.contractDesc = parser.getText();
                        } else if (currentName.equals("contractStartDate")) {
                            contractInfo.contractStartDate = parser.getText();
                        } else if (currentName.equals("contractEndDate")) {
                            contractInfo.contractEndDate = parser.getText();
                        } else if (currentName.equals("status")) {
                            contractInfo.status = parser.getText();
                        } else if (currentName.equals("expTotalValue")) {
                            contractInfo.expTotalValue = parser.getText();
                        } else if (currentName.equals("targetValue")) {
                            contractInfo.targetValue = parser.getText();
                        } else if (currentName.equals("currency")) {
                            contractInfo.currency = parser.getText();
                        } else if (currentName.equals("targetQuantity")) {
                            contractInfo.targetQuantity = parser.getText();
                        } else if (currentName.equals("releasedQuantity")) {
                            contractInfo.releasedQuantity = parser.getText();
                        } else if (currentName.equals("uoM")) {
                            contractInfo.uoM = parser.getText();
                        }

                        break;

                    case XmlPullParser.END_TAG:
                        currentName = "";

                        if (name.equals("wiOptions")) {
                            warrantyCheck.wiOptions.add(option);
                        } else if (name.equals("xmlMessage")) {
                            warrantyCheck.xmlMessages.add(message);
                        } else if (name.equals("aodInfo")) {
                            warrantyCheck.aodInfoList.add(aodInfo);
                        } else if (name.equals("partInfo")) {
                            warrantyCheck.partInfoList.add(partInfo);
                        } else if (name.equals("wed")) {
                            warrantyCheck.serviceInfoList.add(serviceInfo);
                        } else if (name.equals("upma")) {
                            warrantyCheck.upmaList.add(upma);
                        } else if (name.equals("contractInfo")) {
                            warrantyCheck.contractInfoList.add(contractInfo);
                            contractInfo = null;
                        }

                        break;

                }

                // next() reports whitespace between elements as TEXT as well. Such text passes
                // through the same currentName matching.
                event_type = parser.next(); // move to next parsing event
            }

        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return warrantyCheck;
    }
}
