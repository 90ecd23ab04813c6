/*
 * Holds a user profile record of thirty optional fields and converts it to and from the Apache
 * Thrift protocol. Callers fill it through plain accessors. write() emits each non-null field in
 * ascending id order, using the matching header in _META, and ends with a stop marker. read()
 * loops over incoming field headers, dispatching on the id, until it meets that stop marker. Java
 * serialization goes through the same pair: writeObject and readObject wrap the object stream in a
 * binary Thrift protocol, so the serialized form is the Thrift encoding of the fields; nested
 * structs and struct list elements delegate to their own read and write methods.
 */
package com.belnevia.msc.openapi.user;

import com.belnevia.msc.openapi.type.TFile;
import com.belnevia.msc.openapi.type.TGender;
import com.belnevia.msc.openapi.type.TStatus;
import com.belnevia.msc.openapi.type.TTriple;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * Every field is an object reference rather than a primitive, so null doubles as "absent": write()
 * omits null fields, and read() leaves a field unchanged when its id does not appear in the input.
 */
public class TRealUser implements TBase {
	/**
	 * Checked during Java deserialization; the field data in the stream is produced by writeObject
	 * below, not by default serialization.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Field headers used by write(), indexed by field id minus one: _META[0] carries id 1 (name)
	 * and _META[21] carries id 22 (enterYear). The first argument is the Thrift wire type code
	 * matching the TType constants read() checks: 11 STRING, 15 LIST, 8 I32, 6 I16, 2 BOOL, 12
	 * STRUCT. The array is public and not final, so replacing an entry changes every later write.
	 */
	public static TField[] _META = new TField[] {
			new TField((byte) 11, (short) 1), new TField((byte) 11, (short) 2),
			new TField((byte) 11, (short) 3), new TField((byte) 11, (short) 4),
			new TField((byte) 15, (short) 5), new TField((byte) 11, (short) 6),
			new TField((byte) 8, (short) 7), new TField((byte) 8, (short) 8),
			new TField((byte) 15, (short) 9), new TField((byte) 8, (short) 10),
			new TField((byte) 8, (short) 11), new TField((byte) 15, (short) 12),
			new TField((byte) 15, (short) 13), new TField((byte) 15, (short) 14),
			new TField((byte) 15, (short) 15), new TField((byte) 11, (short) 16),
			new TField((byte) 15, (short) 17), new TField((byte) 11, (short) 18),
			new TField((byte) 11, (short) 19), new TField((byte) 11, (short) 20),
			new TField((byte) 11, (short) 21), new TField((byte) 6, (short) 22),
			new TField((byte) 11, (short) 23), new TField((byte) 11, (short) 24),
			new TField((byte) 15, (short) 25), new TField((byte) 15, (short) 26),
			new TField((byte) 8, (short) 27), new TField((byte) 2, (short) 28),
			new TField((byte) 12, (short) 29), new TField((byte) 11, (short) 30), };

	private String name;
	private String mobile;
	private String verifySms;
	private String idNo;
	private List<TFile> imgs;
	private String stNo;
	/**
	 * Boxed so that an unset value is distinguishable from zero; write() unboxes height and weight
	 * only after their null checks.
	 */
	private Integer height;
	private Integer weight;
	private List<TFile> pics;
	private TGender gender;
	private Integer percent;
	private List<TExperience> educations;
	private List<TExperience> practices;
	private List<TExperience> campuss;
	private List<String> certs;
	private String introduction;
	private List<String> tags;
	private String email;
	private String school;
	private String major;
	private String degree;
	/**
	 * Sent as a Thrift I16, so values must fit in a short (at most 32767); its header _META[21]
	 * carries type code 6 to match.
	 */
	private Short enterYear;
	private String residence;
	private String residenceCode;
	private List<String> intensions;
	/**
	 * write() unboxes each element to int, so every element must be non-null when the record is
	 * written.
	 */
	private List<Integer> qtags;
	/**
	 * Held as an enum but sent as its integer from getValue(); read() maps the integer back
	 * through TStatus.findByValue.
	 */
	private TStatus certified;
	/**
	 * Three states: null is absent and not written, while true and false are both written as a
	 * Thrift BOOL.
	 */
	private Boolean health;
	/**
	 * Encoded as a nested Thrift struct (type code 12); read() builds a fresh TTriple each time
	 * field id 29 appears.
	 */
	private TTriple bankCard;
	private String career;

	/**
	 * 姓名
	 * 
	 */
	public String getName() {
		return this.name;
	}

	/**
	 * 姓名
	 * 
	 * @param name
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * 手机号
	 * 
	 */
	public String getMobile() {
		return this.mobile;
	}

	/**
	 * 手机号
	 * 
	 * @param mobile
	 */
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	/**
	 * 验证码
	 * 
	 */
	public String getVerifySms() {
		return this.verifySms;
	}

	/**
	 * 验证码
	 * 
	 * @param verifySms
	 */
	public void setVerifySms(String verifySms) {
		this.verifySms = verifySms;
	}

	/**
	 * 证件号
	 * 
	 */
	public String getIdNo() {
		return this.idNo;
	}

	/**
	 * 证件号
	 * 
	 * @param idNo
	 */
	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}

	/**
	 * 证件照：正反两张
	 * 
	 */
	public List<TFile> getImgs() {
		return this.imgs;
	}

	/**
	 * 证件照：正反两张
	 * 
	 * @param imgs
	 */
	public void setImgs(List<TFile> imgs) {
		// Keeps the given list itself, not a copy, so changes the caller makes afterwards show up
		// in the next write().
		this.imgs = imgs;
	}

	/**
	 * 学号
	 * 
	 */
	public String getStNo() {
		return this.stNo;
	}

	/**
	 * 学号
	 * 
	 * @param stNo
	 */
	public void setStNo(String stNo) {
		this.stNo = stNo;
	}

	/**
	 * 身高:cm
	 * 
	 */
	public Integer getHeight() {
		return this.height;
	}

	/**
	 * 身高:cm
	 * 
	 * @param height
	 */
	public void setHeight(Integer height) {
		this.height = height;
	}

	/**
	 * 体重:kg
	 * 
	 */
	public Integer getWeight() {
		return this.weight;
	}

	/**
	 * 体重:kg
	 * 
	 * @param weight
	 */
	public void setWeight(Integer weight) {
		this.weight = weight;
	}

	/**
	 * 正面照片，修身片，全身照
	 * 
	 */
	public List<TFile> getPics() {
		return this.pics;
	}

	/**
	 * 正面照片，修身片，全身照
	 * 
	 * @param pics
	 */
	public void setPics(List<TFile> pics) {
		this.pics = pics;
	}

	/**
	 * 性别
	 * 
	 */
	public TGender getGender() {
		return this.gender;
	}

	/**
	 * 性别
	 * 
	 * @param gender
	 */
	public void setGender(TGender gender) {
		this.gender = gender;
	}

	/**
	 * 完成百分比
	 * 
	 */
	public Integer getPercent() {
		return this.percent;
	}

	/**
	 * 完成百分比
	 * 
	 * @param percent
	 */
	public void setPercent(Integer percent) {
		this.percent = percent;
	}

	/**
	 * 求学经历
	 * 
	 */
	public List<TExperience> getEducations() {
		return this.educations;
	}

	/**
	 * 求学经历
	 * 
	 * @param educations
	 */
	public void setEducations(List<TExperience> educations) {
		this.educations = educations;
	}

	/**
	 * 实习经历
	 * 
	 */
	public List<TExperience> getPractices() {
		return this.practices;
	}

	/**
	 * 实习经历
	 * 
	 * @param practices
	 */
	public void setPractices(List<TExperience> practices) {
		this.practices = practices;
	}

	/**
	 * 校内经历
	 * 
	 */
	public List<TExperience> getCampuss() {
		return this.campuss;
	}

	/**
	 * 校内经历
	 * 
	 * @param campuss
	 */
	public void setCampuss(List<TExperience> campuss) {
		this.campuss = campuss;
	}

	/**
	 * 技能证书
	 * 
	 */
	public List<String> getCerts() {
		return this.certs;
	}

	/**
	 * 技能证书
	 * 
	 * @param certs
	 */
	public void setCerts(List<String> certs) {
		this.certs = certs;
	}

	/**
	 * 个人简介
	 * 
	 */
	public String getIntroduction() {
		return this.introduction;
	}

	/**
	 * 个人简介
	 * 
	 * @param introduction
	 */
	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	/**
	 * 个人标签
	 * 
	 */
	public List<String> getTags() {
		return this.tags;
	}

	/**
	 * 个人标签
	 * 
	 * @param tags
	 */
	public void setTags(List<String> tags) {
		this.tags = tags;
	}

	/**
	 * 邮箱
	 * 
	 */
	public String getEmail() {
		return this.email;
	}

	/**
	 * 邮箱
	 * 
	 * @param email
	 */
	public void setEmail(String email) {
		this.email = email;
	}

	/**
	 * 学校
	 * 
	 */
	public String getSchool() {
		return this.school;
	}

	/**
	 * 学校
	 * 
	 * @param school
	 */
	public void setSchool(String school) {
		this.school = school;
	}

	/**
	 * 专业
	 * 
	 */
	public String getMajor() {
		return this.major;
	}

	/**
	 * 专业
	 * 
	 * @param major
	 */
	public void setMajor(String major) {
		this.major = major;
	}

	/**
	 * 学历
	 * 
	 */
	public String getDegree() {
		return this.degree;
	}

	/**
	 * 学历
	 * 
	 * @param degree
	 */
	public void setDegree(String degree) {
		this.degree = degree;
	}

	/**
	 * 入学年份
	 * 
	 */
	public Short getEnterYear() {
		return this.enterYear;
	}

	/**
	 * 入学年份
	 * 
	 * @param enterYear
	 */
	public void setEnterYear(Short enterYear) {
		this.enterYear = enterYear;
	}

	/**
	 * 所在地
	 * 
	 */
	public String getResidence() {
		return this.residence;
	}

	/**
	 * 所在地
	 * 
	 * @param residence
	 */
	public void setResidence(String residence) {
		this.residence = residence;
	}

	/**
	 * 所在地经纬度
	 * 
	 */
	public String getResidenceCode() {
		return this.residenceCode;
	}

	/**
	 * 所在地经纬度
	 * 
	 * @param residenceCode
	 */
	public void setResidenceCode(String residenceCode) {
		this.residenceCode = residenceCode;
	}

	/**
	 * 意向公司
	 * 
	 */
	public List<String> getIntensions() {
		return this.intensions;
	}

	/**
	 * 意向公司
	 * 
	 * @param intensions
	 */
	public void setIntensions(List<String> intensions) {
		this.intensions = intensions;
	}

	/**
	 * 问题标签
	 * 
	 */
	public List<Integer> getQtags() {
		return this.qtags;
	}

	/**
	 * 问题标签
	 * 
	 * @param qtags
	 */
	public void setQtags(List<Integer> qtags) {
		this.qtags = qtags;
	}

	/**
	 * 认证状态
	 * 
	 */
	public TStatus getCertified() {
		return this.certified;
	}

	/**
	 * 认证状态
	 * 
	 * @param certified
	 */
	public void setCertified(TStatus certified) {
		this.certified = certified;
	}

	/**
	 * 是否用人单位健康体检合格
	 * 
	 */
	public Boolean isHealth() {
		// Returns the boxed value, which is null when never set or absent from the input; unboxing
		// it straight into a boolean would then throw NullPointerException.
		return this.health;
	}

	/**
	 * 是否用人单位健康体检合格
	 * 
	 * @param health
	 */
	public void setHealth(Boolean health) {
		this.health = health;
	}

	/**
	 * 银行卡
	 * 
	 */
	public TTriple getBankCard() {
		return this.bankCard;
	}

	/**
	 * 银行卡
	 * 
	 * @param bankCard
	 */
	public void setBankCard(TTriple bankCard) {
		this.bankCard = bankCard;
	}

	/**
	 * 意向职业
	 * 
	 */
	public String getCareer() {
		return this.career;
	}

	/**
	 * 意向职业
	 * 
	 * @param career
	 */
	public void setCareer(String career) {
		this.career = career;
	}

	/**
	 * Has no checks, so it never throws; read() calls it after the stop marker and write() calls
	 * it before the first field, so any check added here runs on both paths.
	 */
	public void validate() throws TException {
		// no required fields
	}

	/**
	 * Reads field headers until one of type STOP and dispatches on the field id. A known id
	 * arriving with an unexpected wire type, and any unknown id, is skipped with
	 * TProtocolUtil.skip so the stream stays aligned. A field repeated in the input overwrites its
	 * earlier value, and fields missing from the input keep whatever the object already held, so
	 * reusing an instance can mix old and new data.
	 */
	public void read(org.apache.thrift.protocol.TProtocol iprot_)
			throws TException {
		while (true) {
			org.apache.thrift.protocol.TField field_ = iprot_.readFieldBegin();
			// A STOP header has no id or value to consume, so it is tested before the switch.
			if (field_.type == TType.STOP) {
				break;
			}
			switch (field_.id) {
			case 1:// name

				// For example, if id 1 arrives as an I32 instead of a STRING, the value is skipped
				// and name keeps its previous value.
				if (field_.type == org.apache.thrift.protocol.TType.STRING) {
					this.name = iprot_.readString();
				} else {
					org.apache.thrift.protocol.TProtocolUtil.skip(iprot_,
							field_.type);
				}
				break;
			case 2:// mobile

				if (field_.type == org.apache.thrift.protocol.TType.STRING) {
					this.mobile = iprot_.readString();
				} else {
					org.apache.thrift.protocol.TProtocolUtil.skip(iprot_,
							field_.type);
				}
				break;
			case 3:// verifySms

				if (field_.type == org.apache.thrift.protocol.TType.STRING) {
					this.verifySms = iprot_.readString();
				} else {
					org.apache.thrift.protocol.TProtocolUtil.skip(iprot_,
							field_.type);
				}
				break;
			case 4:// idNo

				if (field_.type == org.apache.thrift.protocol.TType.STRING) {
					this.idNo = iprot_.readString();
				} else {
					org.apache.thrift.protocol.TProtocolUtil.skip(iprot_,
							field_.type);
				}
				break;
			case 5:// imgs

				if (field_.type == org.apache.thrift.protocol.TType.LIST) {
					{
						// The declared element count sizes the new list, and the previous list is
						// replaced rather than appended to; each element is then decoded in order
						// as a nested TFile struct.
						TList _list = iprot_.readListBegin();
						this.imgs = new ArrayList<TFile>(_list.size);
						for (int _i = 0; _i < _list.size; _i++) {
							TFile _elem;
							_elem = new TFile();
							_elem.read(iprot_);
							this.imgs.add(_elem);
						}
						iprot_.readListEnd();
					}
				} else {
					org.apache.thrift.protocol.TProtocolUtil.skip(iprot_,
							field_.type);
				}
				break;
			case 6:// stNo

				if (field_.type == org.apache.thrift.protocol.TType.STRING) {
					this.stNo = iprot_.readString();
				} else {
					org.apache.thrift.protocol.TProtocolUtil.skip(iprot_,
							field_.type);
				}
				break;
			case 7:// height

				if (field_.type == org.apache.thrift.protocol.TType.I32) {
					this.height = iprot_.readI32();
				} else {
					org.apache.thrift.protocol.TProtocolUtil.skip(iprot_,
							field_.type);
				}
				break;
			case 8:// weight

				if (field_.type == org.apache.thrift.protocol.TType.I32) {
					this.weight = iprot_.readI32();
				} else {
					org.apache.thrift.protocol.TProtocolUtil.skip(iprot_,
							field_.type);
				}
				break;
			case 9:// pics

				if (field_.type == org.apache.thrift.protocol.TType.LIST) {
					{
						TList _list = iprot_.readListBegin();
						this.pics = new ArrayList<TFile>(_list.size);
						for (int _i = 0; _i < _list.size; _i++) {
							TFile _elem;
							_elem = new TFile();
							_elem.read(iprot_);
							this.pics.add(_elem);
						}
						iprot_.readListEnd();
					}
				} else {
					org.apache.thrift.protocol.TProtocolUtil.skip(iprot_,
							field_.type);
				}
				break;
			case 10:// gender

				if (field_.type == org.apache.thrift.protocol.TType.I32) {
					// The integer is converted through TGender.findByValue, and whatever that
					// returns is stored as is.
					this.gender = TGender.findByValue(iprot_.readI32());
				} else {
					org.apache.thrift.protocol.TProtocolUtil.skip(iprot_,
							field_.type);
				}
				break;
			case 11:// percent

				if (field_.type == org.apache.thrift.protocol.TType.I32) {
					this.percent = iprot_.readI32();
				} else {
					org.apache.thrift.protocol.TProtocolUtil.skip(iprot_,
							field_.type);
				}
				break;
			case 12:// educations

				if (field_.type == org.apache.thrift.protocol.TType.LIST) {
					{
						TList _list = iprot_.readListBegin();
						this.educations = new ArrayList<TExperience>(_list.size);
						for (int _i = 0; _i < _list.size; _i++) {
							TExperience _elem;
							_elem = new TExperience();
							_elem.read(iprot_);
							this.educations.add(_elem);
						}
						iprot_.readListEnd();
					}
				} else {
					org.apache.thrift.protocol.TProtocolUtil.skip(iprot_,
							field_.type);
				}
				break;
			case 13:// practices

				if (field_.type == org.apache.thrift.protocol.TType.LIST) {
					{
						TList _list = iprot_.readListBegin();
						this.practices = new ArrayList<TExperience>(_list.size);
						for (int _i = 0; _i < _list.size; _i++) {
							TExperience _elem;
							_elem = new TExperience();
							_elem.read(iprot_);
							this.practices.add(_elem);
						}
						iprot_.readListEnd();
					}
				} else {
					org.apache.thrift.protocol.TProtocolUtil.skip(iprot_,
							field_.type);
				}
				break;
			case 14:// campuss

				if (field_.type == org.apache.thrift.protocol.TType.LIST) {
					{
						TList _list = iprot_.readListBegin();
						this.campuss = new ArrayList<TExperience>(_list.size);
						for (int _i = 0; _i < _list.size; _i++) {
							TExperience _elem;
							_elem = new TExperience();
							_elem.read(iprot_);
							this.campuss.add(_elem);
						}
						iprot_.readListEnd();
					}
				} else {
					org.apache.thrift.protocol.TProtocolUtil.skip(iprot_,
							field_.type);
				}
				break;
			case 15:// certs

				if (field_.type == org.apache.thrift.protocol.TType.LIST) {
					{
						TList _list = iprot_.readListBegin();
						// Unlike the struct lists, string elements are read directly with
						// readString, with no nested read call.
						this.certs = new ArrayList<String>(_list.size);
						for (int _i = 0; _i < _list.size; _i++) {
							String _elem;
							_elem = iprot_.readString();
							this.certs.add(_elem);
						}
						iprot_.readListEnd();
					}
				} else {
					org.apache.thrift.protocol.TProtocolUtil.skip(iprot_,
							field_.type);
				}
				break;
			case 16:// introduction

				if (field_.type == org.apache.thrift.protocol.TType.STRING) {
					this.introduction = iprot_.readString();
				} else {
					org.apache.thrift.protocol.TProtocolUtil.skip(iprot_,
							field_.type);
				}
				break;
			case 17:// tags

				if (field_.type == org.apache.thrift.protocol.TType.LIST) {
					{
						TList _list = iprot_.readListBegin();
						this.tags = new ArrayList<String>(_list.size);
						for (int _i = 0; _i < _list.size; _i++) {
							String _elem;
							_elem = iprot_.readString();
							this.tags.add(_elem);
						}
						iprot_.readListEnd();
					}
				} else {
					org.apache.thrift.protocol.TProtocolUtil.skip(iprot_,
							field_.type);
				}
				break;
			case 18:// email

				if (field_.type == org.apache.thrift.protocol.TType.STRING) {
					this.email = iprot_.readString();
				} else {
					org.apache.thrift.protocol.TProtocolUtil.skip(iprot_,
							field_.type);
				}
				break;
			case 19:// school

				if (field_.type == org.apache.thrift.protocol.TType.STRING) {
					this.school = iprot_.readString();
				} else {
					org.apache.thrift.protocol.TProtocolUtil.skip(iprot_,
							field_.type);
				}
				break;
			case 20:// major

				if (field_.type == org.apache.thrift.protocol.TType.STRING) {
					this.major = iprot_.readString();
				} else {
					org.apache.thrift.protocol.TProtocolUtil.skip(iprot_,
							field_.type);
				}
				break;
			case 21:// degree

				if (field_.type == org.apache.thrift.protocol.TType.STRING) {
					this.degree = iprot_.readString();
				} else {
					org.apache.thrift.protocol.TProtocolUtil.skip(iprot_,
							field_.type);
				}
				break;
			case 22:// enterYear

				if (field_.type == org.apache.thrift.protocol.TType.I16) {
					// readI16 returns a short, which is autoboxed into the Short field.
					this.enterYear = iprot_.readI16();
				} else {
					org.apache.thrift.protocol.TProtocolUtil.skip(iprot_,
							field_.type);
				}
				break;
			case 23:// residence

				if (field_.type == org.apache.thrift.protocol.TType.STRING) {
					this.residence = iprot_.readString();
				} else {
					org.apache.thrift.protocol.TProtocolUtil.skip(iprot_,
							field_.type);
				}
				break;
			case 24:// residenceCode

				if (field_.type == org.apache.thrift.protocol.TType.STRING) {
					this.residenceCode = iprot_.readString();
				} else {
					org.apache.thrift.protocol.TProtocolUtil.skip(iprot_,
							field_.type);
				}
				break;
			case 25:// intensions

				if (field_.type == org.apache.thrift.protocol.TType.LIST) {
					{
						TList _list = iprot_.readListBegin();
						this.intensions = new ArrayList<String>(_list.size);
						for (int _i = 0; _i < _list.size; _i++) {
							String _elem;
							_elem = iprot_.readString();
							this.intensions.add(_elem);
						}
						iprot_.readListEnd();
					}
				} else {
					org.apache.thrift.protocol.TProtocolUtil.skip(iprot_,
							field_.type);
				}
				break;
			case 26:// qtags

				if (field_.type == org.apache.thrift.protocol.TType.LIST) {
					{
						TList _list = iprot_.readListBegin();
						this.qtags = new ArrayList<Integer>(_list.size);
						for (int _i = 0; _i < _list.size; _i++) {
							Integer _elem;
							_elem = iprot_.readI32();
							this.qtags.add(_elem);
						}
						iprot_.readListEnd();
					}
				} else {
					org.apache.thrift.protocol.TProtocolUtil.skip(iprot_,
							field_.type);
				}
				break;
			case 27:// certified

				if (field_.type == org.apache.thrift.protocol.TType.I32) {
					// Same integer-to-enum mapping as gender, here through TStatus.findByValue.
					this.certified = TStatus.findByValue(iprot_.readI32());
				} else {
					org.apache.thrift.protocol.TProtocolUtil.skip(iprot_,
							field_.type);
				}
				break;
			case 28:// health

				if (field_.type == org.apache.thrift.protocol.TType.BOOL) {
					this.health = iprot_.readBool();
				} else {
					org.apache.thrift.protocol.TProtocolUtil.skip(iprot_,
							field_.type);
				}
				break;
			case 29:// bankCard

				if (field_.type == org.apache.thrift.protocol.TType.STRUCT) {
					// A new TTriple is created for each occurrence, so a bankCard set before
					// read() is replaced, not updated in place.
					this.bankCard = new TTriple();
					this.bankCard.read(iprot_);
				} else {
					org.apache.thrift.protocol.TProtocolUtil.skip(iprot_,
							field_.type);
				}
				break;
			case 30:// career

				if (field_.type == org.apache.thrift.protocol.TType.STRING) {
					this.career = iprot_.readString();
				} else {
					org.apache.thrift.protocol.TProtocolUtil.skip(iprot_,
							field_.type);
				}
				break;
			// Ids outside 1 to 30 are skipped according to their wire type, so input that carries
			// extra fields still parses.
			default:
				org.apache.thrift.protocol.TProtocolUtil.skip(iprot_,
						field_.type);
				break;
			}
			// Runs for every field, skipped ones included, so the protocol is positioned at the
			// next header.
			iprot_.readFieldEnd();
		}
		// Runs only after the whole struct is consumed, so a failing check would leave the object
		// holding the fields already assigned.
		validate();
	}

	/**
	 * Emits only non-null fields, ids 1 to 30 in ascending order, each framed by writeFieldBegin
	 * and writeFieldEnd with its header from _META. It then writes the stop marker that read()
	 * relies on. A null field is simply absent on the wire, which a reader cannot tell apart from
	 * a field that was never set.
	 */
	public void write(org.apache.thrift.protocol.TProtocol oprot_)
			throws TException {
		validate();
		if (this.name != null) {
			oprot_.writeFieldBegin(_META[0]);
			oprot_.writeString(this.name);
			oprot_.writeFieldEnd();
		}
		if (this.mobile != null) {
			oprot_.writeFieldBegin(_META[1]);
			oprot_.writeString(this.mobile);
			oprot_.writeFieldEnd();
		}
		if (this.verifySms != null) {
			oprot_.writeFieldBegin(_META[2]);
			oprot_.writeString(this.verifySms);
			oprot_.writeFieldEnd();
		}
		if (this.idNo != null) {
			oprot_.writeFieldBegin(_META[3]);
			oprot_.writeString(this.idNo);
			oprot_.writeFieldEnd();
		}
		if (this.imgs != null) {
			oprot_.writeFieldBegin(_META[4]);
			{
				// The list header declares element type 12 (STRUCT) and the size taken before
				// iteration, so the list must not change during the write, or the declared count
				// and the elements written can disagree.
				oprot_.writeListBegin(new TList((byte) 12, this.imgs.size()));
				for (TFile _iter2 : this.imgs) {
					_iter2.write(oprot_);
				}
				oprot_.writeListEnd();
			}
			oprot_.writeFieldEnd();
		}
		if (this.stNo != null) {
			oprot_.writeFieldBegin(_META[5]);
			oprot_.writeString(this.stNo);
			oprot_.writeFieldEnd();
		}
		if (this.height != null) {
			oprot_.writeFieldBegin(_META[6]);
			oprot_.writeI32(this.height);
			oprot_.writeFieldEnd();
		}
		if (this.weight != null) {
			oprot_.writeFieldBegin(_META[7]);
			oprot_.writeI32(this.weight);
			oprot_.writeFieldEnd();
		}
		if (this.pics != null) {
			oprot_.writeFieldBegin(_META[8]);
			{
				oprot_.writeListBegin(new TList((byte) 12, this.pics.size()));
				for (TFile _iter3 : this.pics) {
					_iter3.write(oprot_);
				}
				oprot_.writeListEnd();
			}
			oprot_.writeFieldEnd();
		}
		if (this.gender != null) {
			oprot_.writeFieldBegin(_META[9]);
			// The enum goes out as its integer; for example, a gender whose getValue() returns 1
			// is written as I32 1 under field id 10.
			oprot_.writeI32(this.gender.getValue());
			oprot_.writeFieldEnd();
		}
		if (this.percent != null) {
			oprot_.writeFieldBegin(_META[10]);
			oprot_.writeI32(this.percent);
			oprot_.writeFieldEnd();
		}
		if (this.educations != null) {
			oprot_.writeFieldBegin(_META[11]);
			{
				oprot_.writeListBegin(new TList((byte) 12, this.educations.size()));
				for (TExperience _iter4 : this.educations) {
					_iter4.write(oprot_);
				}
				oprot_.writeListEnd();
			}
			oprot_.writeFieldEnd();
		}
		if (this.practices != null) {
			oprot_.writeFieldBegin(_META[12]);
			{
				oprot_.writeListBegin(new TList((byte) 12, this.practices.size()));
				for (TExperience _iter5 : this.practices) {
					_iter5.write(oprot_);
				}
				oprot_.writeListEnd();
			}
			oprot_.writeFieldEnd();
		}
		if (this.campuss != null) {
			oprot_.writeFieldBegin(_META[13]);
			{
				oprot_.writeListBegin(new TList((byte) 12, this.campuss.size()));
				for (TExperience _iter6 : this.campuss) {
					_iter6.write(oprot_);
				}
				oprot_.writeListEnd();
			}
			oprot_.writeFieldEnd();
		}
		if (this.certs != null) {
			oprot_.writeFieldBegin(_META[14]);
			{
				// String lists declare element type TType.STRING, and each element is written with
				// writeString.
				oprot_.writeListBegin(new TList(TType.STRING, this.certs.size()));
				for (String _iter7 : this.certs) {
					oprot_.writeString(_iter7);
				}
				oprot_.writeListEnd();
			}
			oprot_.writeFieldEnd();
		}
		if (this.introduction != null) {
			oprot_.writeFieldBegin(_META[15]);
			oprot_.writeString(this.introduction);
			oprot_.writeFieldEnd();
		}
		if (this.tags != null) {
			oprot_.writeFieldBegin(_META[16]);
			{
				oprot_.writeListBegin(new TList(TType.STRING, this.tags.size()));
				for (String _iter8 : this.tags) {
					oprot_.writeString(_iter8);
				}
				oprot_.writeListEnd();
			}
			oprot_.writeFieldEnd();
		}
		if (this.email != null) {
			oprot_.writeFieldBegin(_META[17]);
			oprot_.writeString(this.email);
			oprot_.writeFieldEnd();
		}
		if (this.school != null) {
			oprot_.writeFieldBegin(_META[18]);
			oprot_.writeString(this.school);
			oprot_.writeFieldEnd();
		}
		if (this.major != null) {
			oprot_.writeFieldBegin(_META[19]);
			oprot_.writeString(this.major);
			oprot_.writeFieldEnd();
		}
		if (this.degree != null) {
			oprot_.writeFieldBegin(_META[20]);
			oprot_.writeString(this.degree);
			oprot_.writeFieldEnd();
		}
		if (this.enterYear != null) {
			oprot_.writeFieldBegin(_META[21]);
			// Unboxed to short for the I16 write.
			oprot_.writeI16(this.enterYear);
			oprot_.writeFieldEnd();
		}
		if (this.residence != null) {
			oprot_.writeFieldBegin(_META[22]);
			oprot_.writeString(this.residence);
			oprot_.writeFieldEnd();
		}
		if (this.residenceCode != null) {
			oprot_.writeFieldBegin(_META[23]);
			oprot_.writeString(this.residenceCode);
			oprot_.writeFieldEnd();
		}
		if (this.intensions != null) {
			oprot_.writeFieldBegin(_META[24]);
			{
				oprot_.writeListBegin(new TList(TType.STRING, this.intensions.size()));
				for (String _iter9 : this.intensions) {
					oprot_.writeString(_iter9);
				}
				oprot_.writeListEnd();
			}
			oprot_.writeFieldEnd();
		}
		if (this.qtags != null) {
			oprot_.writeFieldBegin(_META[25]);
			{
				oprot_.writeListBegin(new TList(TType.I32, this.qtags.size()));
				// The enhanced for loop unboxes each Integer to int, so a null element throws
				// NullPointerException here, after the list header has already been written.
				for (int _iter10 : this.qtags) {
					oprot_.writeI32(_iter10);
				}
				oprot_.writeListEnd();
			}
			oprot_.writeFieldEnd();
		}
		if (this.certified != null) {
			oprot_.writeFieldBegin(_META[26]);
			oprot_.writeI32(this.certified.getValue());
			oprot_.writeFieldEnd();
		}
		if (this.health != null) {
			oprot_.writeFieldBegin(_META[27]);
			// Both true and false are written; only null is omitted.
			oprot_.writeBool(this.health);
			oprot_.writeFieldEnd();
		}
		if (this.bankCard != null) {
			oprot_.writeFieldBegin(_META[28]);
			// The nested TTriple writes its own struct body between this field's header and
			// footer.
			this.bankCard.write(oprot_);
			oprot_.writeFieldEnd();
		}
		if (this.career != null) {
			oprot_.writeFieldBegin(_META[29]);
			oprot_.writeString(this.career);
			oprot_.writeFieldEnd();
		}
		// Ends the field sequence; without it, read() would keep requesting field headers past the
		// end of this record.
		oprot_.writeFieldStop();
	}

	/**
	 * Java deserialization hook: the fields are decoded from the object stream with the binary
	 * Thrift protocol, matching what writeObject wrote, instead of default field restoration. A
	 * TException is rethrown as an IOException that carries only its message.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		try {
			this.read(new TBinaryProtocol(new TIOStreamTransport(in)));
		} catch (TException te) {
			throw new IOException(te.getMessage());
		}
	}

	/**
	 * Java serialization hook paired with readObject; both use TBinaryProtocol, and a round trip
	 * works only while the two use the same protocol.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		try {
			this.write(new TBinaryProtocol(new TIOStreamTransport(out)));
		} catch (TException te) {
			throw new IOException(te.getMessage());
		}
	}
}
