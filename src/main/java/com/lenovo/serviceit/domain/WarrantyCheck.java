/*
 * Holds the result of a warranty check as plain serializable records: one entitlement record, one
 * machine record, and lists of service, option, message, part, AOD, UPMA and contract entries.
 * Every field is a public String or list that is filled in from outside, with no parsing or
 * validation here, so dates, quantities and values stay as raw text. The two records and all the
 * lists are created with the object, so a fresh instance has no null containers, but the String
 * fields inside stay null until set. The nested toString methods are used by the outer toString
 * when it builds its log text.
 */
package com.lenovo.serviceit.domain;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 调用warranty check 得到的信息的封装类
 */
public class WarrantyCheck implements Serializable {

	/**
	 * Fixed serialization id. Changing it makes instances serialized earlier fail to deserialize
	 * with InvalidClassException, and the same holds for each nested class's own id.
	 */
	private static final long serialVersionUID = -7339740475820979419L;
	/**
	 * Created eagerly so callers can write into entitleInfo and machineInfo without a null check,
	 * unless some caller assigns null to these public fields.
	 */
	public EntitleInfo entitleInfo = new EntitleInfo();
	public MachineInfo machineInfo = new MachineInfo();
	/**
	 * The field is declared as ArrayList, which implements Serializable, and every element class
	 * here also implements Serializable, so the whole graph serializes by default; an element type
	 * that is not serializable would make writeObject throw NotSerializableException.
	 */
	public ArrayList<ServiceInfo> serviceInfoList = new ArrayList<ServiceInfo>();
	public ArrayList<Option> wiOptions = new ArrayList<Option>();
	public ArrayList<Message> xmlMessages = new ArrayList<Message>();
	public ArrayList<PartInfo> partInfoList = new ArrayList<PartInfo>();
	public ArrayList<AodInfo> aodInfoList = new ArrayList<AodInfo>();
	public ArrayList<Upma> upmaList = new ArrayList<Upma>();
	public ArrayList<ContractInfo> contractInfoList = new ArrayList<ContractInfo>();


	/**
	 * Every field is a raw String, and dates are kept as text rather than parsed.
	 */
	public static class EntitleInfo implements Serializable {
		private static final long serialVersionUID = -2562331847903006510L;
		public String srvdate;
		public String srvdeliv;
		public String inDate;
		public String inCvg;

		@Override
		public String toString() {
			// Unset fields come out as the text "null" through string concatenation, so this never
			// throws on a partly filled record.
			return "EntitleInfo [srvdate=" + srvdate + ", srvdeliv="
					+ srvdeliv + ", inDate=" + inDate + ", inCvg=" + inCvg
					+ "]";
		}

	}

	public static class MachineInfo implements Serializable {

		private static final long serialVersionUID = -8260482665043840218L;
		public String buildDate;
		public String model;
		public String product;
		public String productName;
		public String serial;
		public String status;
		public String type;
		public String IMEI;

		@Override
		public String toString() {
			return "MachineInfo [buildDate=" + buildDate + ", model=" + model
					+ ", product=" + product + ", productName=" + productName
					+ ", serial=" + serial + ", status=" + status + ", type="
					+ type + ", IMEI=" + IMEI + "]";
		}

	}

	public static class ServiceInfo implements Serializable {

		private static final long serialVersionUID = -4188309830802249326L;
		public String channelid;
		public String countryCode;
		public String countryDesc;
		public String deliveryNbr;
		public String geo;
		public String wtyAttr;
		public String sdf;
		public String sdfDesc;
		public String shipDate;
		public String warstart;
		public String wed;

		@Override
		public String toString() {
			return "ServiceInfo [channelid=" + channelid + ", countryCode="
					+ countryCode + ", countryDesc=" + countryDesc
					+ ", deliveryNbr=" + deliveryNbr + ", geo=" + geo
					+ ", wtyAttr=" + wtyAttr + ", sdf=" + sdf + ", sdfDesc="
					+ sdfDesc + ", shipDate=" + shipDate + ", warstart="
					+ warstart + ", wed=" + wed + "]";
		}

	}

	/**
	 * Each field shares its name with one section of the check (aod, entitle, machine, parts,
	 * service, upma, contract); nothing in this class reads or interprets the values.
	 */
	public static class Option implements Serializable {
		private static final long serialVersionUID = 3710494946879238231L;
		public String aod;
		public String entitle;
		public String machine;
		public String parts;
		public String service;
		public String upma;
		public String contract;

		@Override
		public String toString() {
			return "Option [aod=" + aod + ", entitle=" + entitle + ", machine="
					+ machine + ", parts=" + parts + ", service=" + service
					+ ", upma=" + upma + ", contract=" + contract + "]";
		}

	}

	public static class Message implements Serializable {

		private static final long serialVersionUID = 6611578949202688925L;
		public String type;
		public String num;
		public String message;

		@Override
		public String toString() {
			return "Message [type=" + type + ", num=" + num + ", message="
					+ message + "]";
		}

	}

	public static class PartInfo implements Serializable {

		private static final long serialVersionUID = -186341227217719806L;
		public String partNumber;
		public String fruPart;
		public String fruDesc;
		public String serviceFlag;
		public String barcode;
		public String fruExp;
		public String fruCat;


		@Override
		public String toString() {
			return "PartInfo [partNumber=" + partNumber + ", fruPart="
					+ fruPart + ", fruDesc=" + fruDesc + ", serviceFlag="
					+ serviceFlag + ", barcode=" + barcode + ", fruExp="
					+ fruExp + ", fruCat=" + fruCat + "]";
		}

	}

	public static class AodInfo implements Serializable {
		private static final long serialVersionUID = 738327331978395340L;
		public String aodDescription;
		public String aodType;

		@Override
		public String toString() {
			return "AodInfo [aodDescription=" + aodDescription + ", aodType="
					+ aodType + "]";
		}

	}

	public static class Upma implements Serializable {

		private static final long serialVersionUID = 6878515662076479487L;

		public String mStartDate;
		public String mEndDate;
		public String mSDF;
		public String mSDFDesc;
		public String mSDFType;

		@Override
		public String toString() {
			return "Upma [mStartDate=" + mStartDate + ", mEndDate=" + mEndDate
					+ ", mSDF=" + mSDF + ", mSDFDesc=" + mSDFDesc
					+ ", mSDFType=" + mSDFType + "]";
		}

	}
	
	/**
	 * No toString is overridden here, so printing an entry yields Object's default
	 * class-name-and-hash form; quantities and amounts are Strings that a caller must parse before
	 * doing any arithmetic.
	 */
	public static class ContractInfo implements Serializable {

		private static final long serialVersionUID = 4797544272854282624L;
		public String contractID;
		public String contractEndDate;
		public String contractStartDate;
		public String contractDesc;
		public String currency;
		public String expTotalValue;
		public String status;
		public String targetQuantity;
		public String targetValue;
		public String releasedQuantity;
		public String uoM;

	}

	@Override
	public String toString() {
		// Lists print through ArrayList.toString, for example "[]" when empty or "[Message
		// [type=..., num=..., message=...]]" with one entry; contractInfoList is not part of this
		// string.
		return "WarrantyCheck [entitleInfo=" + entitleInfo + ", machineInfo="
				+ machineInfo + ", serviceInfoList=" + serviceInfoList
				+ ", wiOptions=" + wiOptions + ", xmlMessages=" + xmlMessages
				+ ", partInfoList=" + partInfoList + ", aodInfoList="
				+ aodInfoList + ", upmaList=" + upmaList + "]";
	}

}
