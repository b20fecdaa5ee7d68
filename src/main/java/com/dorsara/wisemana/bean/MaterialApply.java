/*
 * Holds one material request record: who applied and from which department, the car, who granted
 * it and when, a rejection reason, a status code, the company and timestamps, plus four attached
 * lists and a car number. Instances are filled in one of three ways: the no-arg constructor
 * followed by chained setters, the all-args constructor, or the nested builder. The builder
 * gathers values in its own fields and passes them to the all-args constructor only in build();
 * toBuilder() goes the other way and seeds a builder from an existing record. equals, hashCode and
 * toString all read the same nineteen fields through the getters, so a field added later has to be
 * added to every one of these paths to keep them consistent.
 */
package com.dorsara.wisemana.bean;

import com.alibaba.fastjson2.annotation.JSONField;
import com.dorsara.wisemana.bean.target.ApiModel;
import com.dorsara.wisemana.bean.target.ApiModelProperty;
import com.dorsara.wisemana.bean.target.DateTimeFormat;
import com.dorsara.wisemana.bean.target.Invisible;
import com.dorsara.wisemana.bean.target.JsonFormat;

import java.util.Date;
import java.util.List;

/**
 * Every field is a reference type and may be null, and no method checks a value or its range. A
 * status outside 0 to 3, or a finishDt earlier than createDt, is stored exactly as given.
 */
@ApiModel(value="物品申请表")
public class MaterialApply {

    /**
     * Unlike the other fields, id carries no annotation, yet it takes part in equals, hashCode,
     * toString and the builder like every other field.
     */
    private Integer id;
	
	@ApiModelProperty(value = "申请人id")
    private Integer applyUserId;
	
	@ApiModelProperty(value = "申请人姓名")
    private String applyUserName;
	
	@ApiModelProperty(value = "申请人部门id")
    private Integer applyDeptId;
	
	@ApiModelProperty(value = "申请人部门名称")
    private String applyDeptName;
	
	@ApiModelProperty(value = "车辆id")
    private Integer carId;
	
	@ApiModelProperty(value = "发放人id")
    private Integer grantUserId;
	
	@ApiModelProperty(value = "发放人名称")
    private String grantUserName;
	
	/**
	 * The fastjson2 JSONField format makes fastjson2 write and read this Date as text in the given
	 * pattern rather than as a number. The same pattern string is repeated in the three
	 * annotations here and on the other date fields.
	 */
	@ApiModelProperty(value = "发放日期")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
	@JSONField(format="yyyy-MM-dd HH:mm:ss")
    private Date grantDt;
	
	@ApiModelProperty(value = "拒绝原因")
    private String rejectReason;
	
	/**
	 * Because status is a boxed Integer, an unset status is null rather than 0, and equals treats
	 * null and 0 as different values.
	 */
	@ApiModelProperty(value = "状态 0 草稿，1 办理中，2 已完成，3 已退回")
    private Integer status;
	
	@ApiModelProperty(value = "公司id")
    private Integer companyId;
	
	@ApiModelProperty(value = "完成时间")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
	@JSONField(format="yyyy-MM-dd HH:mm:ss")
    private Date finishDt;
	
	/**
	 * Nothing in this class fills createDt or updateDt on its own; they hold only what a
	 * constructor, setter or builder was given.
	 */
	@ApiModelProperty(value = "创建时间")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
	@JSONField(format="yyyy-MM-dd HH:mm:ss")
    private Date createDt;
	
	@ApiModelProperty(value = "更新时间")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
	@JSONField(format="yyyy-MM-dd HH:mm:ss")
    private Date updateDt;
	
	/**
	 * The four fields marked Invisible still take part in equals, hashCode, toString, toBuilder
	 * and the all-args constructor. Two records that are alike in every other field but hold
	 * different file lists are therefore not equal.
	 */
	@Invisible
	private List<FileRelation> fileList;
	
	@Invisible
	private List<FileRelation> signFileList;
	
	/**
	 * carNumber is stored apart from carId, and nothing here keeps the two in step: setting carId
	 * leaves carNumber unchanged.
	 */
	@Invisible
	private String carNumber;
	
	@Invisible
	private List<MaterialApplyCount> materialApplyCountList;
	
	/**
	 * A fresh builder starts with every field null, so builder().build() gives the same state as
	 * the no-arg constructor.
	 */
	public static MaterialApplyBuilder builder() {
		return new MaterialApplyBuilder();
	}
	
	/**
	 * This passes each field reference straight to the builder and does not copy the Dates or
	 * lists. A record built from the result shares those objects with this one, so adding to its
	 * fileList also changes this record's fileList. Resetting a field on the builder later never
	 * touches this record.
	 */
	public MaterialApplyBuilder toBuilder() {
		return new MaterialApplyBuilder().id(id).applyUserId(applyUserId).applyUserName(applyUserName)
				.applyDeptId(applyDeptId).applyDeptName(applyDeptName).carId(carId)
				.grantUserId(grantUserId).grantUserName(grantUserName).grantDt(grantDt)
				.rejectReason(rejectReason).status(status).companyId(companyId).finishDt(finishDt)
				.createDt(createDt).updateDt(updateDt).fileList(fileList).signFileList(signFileList).carNumber(carNumber)
				.materialApplyCountList(materialApplyCountList);
	}

	/**
	 * Leaves every field null; callers then fill it with the chained setters.
	 */
	public MaterialApply() {
	}

	/**
	 * The parameter order must match the argument order in build(). Adjacent parameters share
	 * types, such as the three Dates finishDt, createDt and updateDt, so swapping two of them
	 * still compiles and silently stores the wrong values. The lists are stored as given, not
	 * copied.
	 */
	public MaterialApply(Integer id, Integer applyUserId, String applyUserName, Integer applyDeptId,
			String applyDeptName, Integer carId, Integer grantUserId, String grantUserName, Date grantDt,
			String rejectReason, Integer status, Integer companyId, Date finishDt, Date createDt, Date updateDt,
			List<FileRelation> fileList, List<FileRelation> signFileList, String carNumber,
			List<MaterialApplyCount> materialApplyCountList) {
		this.id = id;
		this.applyUserId = applyUserId;
		this.applyUserName = applyUserName;
		this.applyDeptId = applyDeptId;
		this.applyDeptName = applyDeptName;
		this.carId = carId;
		this.grantUserId = grantUserId;
		this.grantUserName = grantUserName;
		this.grantDt = grantDt;
		this.rejectReason = rejectReason;
		this.status = status;
		this.companyId = companyId;
		this.finishDt = finishDt;
		this.createDt = createDt;
		this.updateDt = updateDt;
		this.fileList = fileList;
		this.signFileList = signFileList;
		this.carNumber = carNumber;
		this.materialApplyCountList = materialApplyCountList;
	}

	/**
	 * Lets a subclass that overrides this method refuse equality with a plain MaterialApply.
	 * equals asks the other object, not this one, so a.equals(sub) and sub.equals(a) give the same
	 * answer.
	 */
	protected boolean canEqual(Object o) {
		return o instanceof MaterialApply;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof MaterialApply)) {
			return false;
		}
		MaterialApply other = (MaterialApply) o;
		// Without this call, a plain record could report equality with a subclass instance whose
		// own equals says no, which would make equals asymmetric.
		if (!other.canEqual(this)) {
			return false;
		}
		Integer id = getId();
		Integer otherId = other.getId();
		// Each field follows one rule: both null counts as a match, exactly one null is a
		// mismatch, and otherwise the field's own equals decides. The order of the checks only
		// changes how early a mismatch returns, not the result.
		if (id == null ? otherId != null : !id.equals(otherId)) {
			return false;
		}
		Integer applyUserId = getApplyUserId();
		Integer otherApplyUserId = other.getApplyUserId();
		if (applyUserId == null ? otherApplyUserId != null : !applyUserId.equals(otherApplyUserId)) {
			return false;
		}
		Integer applyDeptId = getApplyDeptId();
		Integer otherApplyDeptId = other.getApplyDeptId();
		if (applyDeptId == null ? otherApplyDeptId != null : !applyDeptId.equals(otherApplyDeptId)) {
			return false;
		}
		Integer carId = getCarId();
		Integer otherCarId = other.getCarId();
		if (carId == null ? otherCarId != null : !carId.equals(otherCarId)) {
			return false;
		}
		Integer grantUserId = getGrantUserId();
		Integer otherGrantUserId = other.getGrantUserId();
		if (grantUserId == null ? otherGrantUserId != null : !grantUserId.equals(otherGrantUserId)) {
			return false;
		}
		Integer status = getStatus();
		Integer otherStatus = other.getStatus();
		if (status == null ? otherStatus != null : !status.equals(otherStatus)) {
			return false;
		}
		Integer companyId = getCompanyId();
		Integer otherCompanyId = other.getCompanyId();
		if (companyId == null ? otherCompanyId != null : !companyId.equals(otherCompanyId)) {
			return false;
		}
		String applyUserName = getApplyUserName();
		String otherApplyUserName = other.getApplyUserName();
		if (applyUserName == null ? otherApplyUserName != null : !applyUserName.equals(otherApplyUserName)) {
			return false;
		}
		String applyDeptName = getApplyDeptName();
		String otherApplyDeptName = other.getApplyDeptName();
		if (applyDeptName == null ? otherApplyDeptName != null : !applyDeptName.equals(otherApplyDeptName)) {
			return false;
		}
		String grantUserName = getGrantUserName();
		String otherGrantUserName = other.getGrantUserName();
		if (grantUserName == null ? otherGrantUserName != null : !grantUserName.equals(otherGrantUserName)) {
			return false;
		}
		Date grantDt = getGrantDt();
		Date otherGrantDt = other.getGrantDt();
		// Date.equals compares the millisecond value, so two Dates for the same instant match even
		// if they were parsed from differently formatted text.
		if (grantDt == null ? otherGrantDt != null : !grantDt.equals(otherGrantDt)) {
			return false;
		}
		String rejectReason = getRejectReason();
		String otherRejectReason = other.getRejectReason();
		if (rejectReason == null ? otherRejectReason != null : !rejectReason.equals(otherRejectReason)) {
			return false;
		}
		Date finishDt = getFinishDt();
		Date otherFinishDt = other.getFinishDt();
		if (finishDt == null ? otherFinishDt != null : !finishDt.equals(otherFinishDt)) {
			return false;
		}
		Date createDt = getCreateDt();
		Date otherCreateDt = other.getCreateDt();
		if (createDt == null ? otherCreateDt != null : !createDt.equals(otherCreateDt)) {
			return false;
		}
		Date updateDt = getUpdateDt();
		Date otherUpdateDt = other.getUpdateDt();
		if (updateDt == null ? otherUpdateDt != null : !updateDt.equals(otherUpdateDt)) {
			return false;
		}
		List<FileRelation> fileList = getFileList();
		List<FileRelation> otherFileList = other.getFileList();
		// List.equals compares size and then the elements pairwise in order, so the same files in
		// a different order make the records unequal. The outcome also rests on FileRelation's own
		// equals.
		if (fileList == null ? otherFileList != null : !fileList.equals(otherFileList)) {
			return false;
		}
		List<FileRelation> signFileList = getSignFileList();
		List<FileRelation> otherSignFileList = other.getSignFileList();
		if (signFileList == null ? otherSignFileList != null : !signFileList.equals(otherSignFileList)) {
			return false;
		}
		String carNumber = getCarNumber();
		String otherCarNumber = other.getCarNumber();
		if (carNumber == null ? otherCarNumber != null : !carNumber.equals(otherCarNumber)) {
			return false;
		}
		List<MaterialApplyCount> materialApplyCountList = getMaterialApplyCountList();
		List<MaterialApplyCount> otherMaterialApplyCountList = other.getMaterialApplyCountList();
		if (materialApplyCountList == null ? otherMaterialApplyCountList != null
				: !materialApplyCountList.equals(otherMaterialApplyCountList)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// 59 is the multiplier and 43 stands in for a null field, so a null field still shifts the
		// hash. Example: with id 5, result becomes 1*59+5 = 64; with id null it becomes 1*59+43 =
		// 102. Overflow wraps silently in int arithmetic, which is harmless for a hash.
		final int prime = 59;
		int result = 1;
		Integer id = getId();
		// Fields are folded in the same order on every call, so equal records always get equal
		// hashes. Because every field is mutable, changing one after the record is put in a
		// HashSet or used as a HashMap key leaves it stored under its old hash, and later lookups
		// will miss it.
		result = result * prime + (id == null ? 43 : id.hashCode());
		Integer applyUserId = getApplyUserId();
		result = result * prime + (applyUserId == null ? 43 : applyUserId.hashCode());
		Integer applyDeptId = getApplyDeptId();
		result = result * prime + (applyDeptId == null ? 43 : applyDeptId.hashCode());
		Integer carId = getCarId();
		result = result * prime + (carId == null ? 43 : carId.hashCode());
		Integer grantUserId = getGrantUserId();
		result = result * prime + (grantUserId == null ? 43 : grantUserId.hashCode());
		Integer status = getStatus();
		result = result * prime + (status == null ? 43 : status.hashCode());
		Integer companyId = getCompanyId();
		result = result * prime + (companyId == null ? 43 : companyId.hashCode());
		String applyUserName = getApplyUserName();
		result = result * prime + (applyUserName == null ? 43 : applyUserName.hashCode());
		String applyDeptName = getApplyDeptName();
		result = result * prime + (applyDeptName == null ? 43 : applyDeptName.hashCode());
		String grantUserName = getGrantUserName();
		result = result * prime + (grantUserName == null ? 43 : grantUserName.hashCode());
		Date grantDt = getGrantDt();
		result = result * prime + (grantDt == null ? 43 : grantDt.hashCode());
		String rejectReason = getRejectReason();
		result = result * prime + (rejectReason == null ? 43 : rejectReason.hashCode());
		Date finishDt = getFinishDt();
		result = result * prime + (finishDt == null ? 43 : finishDt.hashCode());
		Date createDt = getCreateDt();
		result = result * prime + (createDt == null ? 43 : createDt.hashCode());
		Date updateDt = getUpdateDt();
		result = result * prime + (updateDt == null ? 43 : updateDt.hashCode());
		List<FileRelation> fileList = getFileList();
		// List.hashCode is built from each element's hashCode, so this line also depends on
		// FileRelation.
		result = result * prime + (fileList == null ? 43 : fileList.hashCode());
		List<FileRelation> signFileList = getSignFileList();
		result = result * prime + (signFileList == null ? 43 : signFileList.hashCode());
		String carNumber = getCarNumber();
		result = result * prime + (carNumber == null ? 43 : carNumber.hashCode());
		List<MaterialApplyCount> materialApplyCountList = getMaterialApplyCountList();
		result = result * prime + (materialApplyCountList == null ? 43 : materialApplyCountList.hashCode());
		return result;
	}

	/**
	 * Each setter returns this so calls chain, for example new
	 * MaterialApply().setApplyDeptId(3).setApplyDeptName(name).
	 */
	public MaterialApply setApplyDeptId(Integer applyDeptId) {
		this.applyDeptId = applyDeptId;
		return this;
	}

	public MaterialApply setApplyDeptName(String applyDeptName) {
		this.applyDeptName = applyDeptName;
		return this;
	}

	public MaterialApply setApplyUserId(Integer applyUserId) {
		this.applyUserId = applyUserId;
		return this;
	}

	public MaterialApply setApplyUserName(String applyUserName) {
		this.applyUserName = applyUserName;
		return this;
	}

	public MaterialApply setCarId(Integer carId) {
		this.carId = carId;
		return this;
	}

	public MaterialApply setCarNumber(String carNumber) {
		this.carNumber = carNumber;
		return this;
	}

	public MaterialApply setCompanyId(Integer companyId) {
		this.companyId = companyId;
		return this;
	}

	public MaterialApply setCreateDt(Date createDt) {
		this.createDt = createDt;
		return this;
	}

	/**
	 * Keeps the caller's list itself, so later changes the caller makes to that list show up in
	 * this record, and in its equals and hashCode.
	 */
	public MaterialApply setFileList(List<FileRelation> fileList) {
		this.fileList = fileList;
		return this;
	}

	public MaterialApply setFinishDt(Date finishDt) {
		this.finishDt = finishDt;
		return this;
	}

	public MaterialApply setGrantDt(Date grantDt) {
		this.grantDt = grantDt;
		return this;
	}

	public MaterialApply setGrantUserId(Integer grantUserId) {
		this.grantUserId = grantUserId;
		return this;
	}

	public MaterialApply setGrantUserName(String grantUserName) {
		this.grantUserName = grantUserName;
		return this;
	}

	public MaterialApply setId(Integer id) {
		this.id = id;
		return this;
	}

	public MaterialApply setMaterialApplyCountList(List<MaterialApplyCount> materialApplyCountList) {
		this.materialApplyCountList = materialApplyCountList;
		return this;
	}

	public MaterialApply setRejectReason(String rejectReason) {
		this.rejectReason = rejectReason;
		return this;
	}

	public MaterialApply setSignFileList(List<FileRelation> signFileList) {
		this.signFileList = signFileList;
		return this;
	}

	/**
	 * Any Integer is accepted here, including null and values outside the documented codes.
	 */
	public MaterialApply setStatus(Integer status) {
		this.status = status;
		return this;
	}

	public MaterialApply setUpdateDt(Date updateDt) {
		this.updateDt = updateDt;
		return this;
	}

	/**
	 * Dates print through Date.toString, not the JSON pattern, and lists print each element
	 * through its own toString, so long file lists make long output.
	 */
	@Override
	public String toString() {
		return "MaterialApply(id=" + getId() + ", applyUserId=" + getApplyUserId() + ", applyUserName="
				+ getApplyUserName() + ", applyDeptId=" + getApplyDeptId() + ", applyDeptName=" + getApplyDeptName()
				+ ", carId=" + getCarId() + ", grantUserId=" + getGrantUserId() + ", grantUserName="
				+ getGrantUserName() + ", grantDt=" + getGrantDt() + ", rejectReason=" + getRejectReason() + ", status="
				+ getStatus() + ", companyId=" + getCompanyId() + ", finishDt=" + getFinishDt() + ", createDt="
				+ getCreateDt() + ", updateDt=" + getUpdateDt() + ", fileList=" + getFileList() + ", signFileList="
				+ getSignFileList() + ", carNumber=" + getCarNumber() + ", materialApplyCountList="
				+ getMaterialApplyCountList() + ")";
	}

	/**
	 * Getters return the stored references; a returned Date or list can be changed in place, and
	 * the change affects this record.
	 */
	public Integer getId() {
		return id;
	}

	public Integer getApplyUserId() {
		return applyUserId;
	}

	public String getApplyUserName() {
		return applyUserName;
	}

	public Integer getApplyDeptId() {
		return applyDeptId;
	}

	public String getApplyDeptName() {
		return applyDeptName;
	}

	public Integer getCarId() {
		return carId;
	}

	public Integer getGrantUserId() {
		return grantUserId;
	}

	public String getGrantUserName() {
		return grantUserName;
	}

	public Date getGrantDt() {
		return grantDt;
	}

	public String getRejectReason() {
		return rejectReason;
	}

	public Integer getStatus() {
		return status;
	}

	public Integer getCompanyId() {
		return companyId;
	}

	public Date getFinishDt() {
		return finishDt;
	}

	public Date getCreateDt() {
		return createDt;
	}

	public Date getUpdateDt() {
		return updateDt;
	}

	/**
	 * Returns the live list, or null if none was set; callers should check for null before
	 * iterating.
	 */
	public List<FileRelation> getFileList() {
		return fileList;
	}

	public List<FileRelation> getSignFileList() {
		return signFileList;
	}

	public String getCarNumber() {
		return carNumber;
	}

	public List<MaterialApplyCount> getMaterialApplyCountList() {
		return materialApplyCountList;
	}

	/**
	 * Holds pending values in its own fields between calls. Calling build() does not reset them,
	 * so a builder used again carries its earlier values into the next record, and records built
	 * from one builder share the same Date and list objects.
	 */
	public static class MaterialApplyBuilder {
		
		private Integer id;
		
		private Integer applyUserId;
		
		private String applyUserName;
		
		private Integer applyDeptId;
		
		private String applyDeptName;
		
		private Integer carId;
		
		private Integer grantUserId;
		
		private String grantUserName;
		
		private Date grantDt;
		
		private String rejectReason;
		
		private Integer status;
		
		private Integer companyId;
		
		private Date finishDt;

		private Date createDt;
		
		private Date updateDt;
		
		private List<FileRelation> fileList;
		
		private List<FileRelation> signFileList;
		
		private String carNumber;
		
		private List<MaterialApplyCount> materialApplyCountList;

		/**
		 * Package-private, so code outside com.dorsara.wisemana.bean must get a builder through
		 * MaterialApply.builder() or toBuilder().
		 */
		MaterialApplyBuilder() {
		}

		public MaterialApplyBuilder applyDeptId(Integer applyDeptId) {
			this.applyDeptId = applyDeptId;
			return this;
		}

		public MaterialApplyBuilder applyDeptName(String applyDeptName) {
			this.applyDeptName = applyDeptName;
			return this;
		}

		public MaterialApplyBuilder applyUserId(Integer applyUserId) {
			this.applyUserId = applyUserId;
			return this;
		}

		public MaterialApplyBuilder applyUserName(String applyUserName) {
			this.applyUserName = applyUserName;
			return this;
		}

		/**
		 * Every call makes a new MaterialApply from the current field values. Any field never set
		 * is passed as null.
		 */
		public MaterialApply build() {
			return new MaterialApply(id, applyUserId, applyUserName, applyDeptId, applyDeptName, carId, grantUserId,
					grantUserName, grantDt, rejectReason, status, companyId, finishDt, createDt, updateDt, fileList,
					signFileList, carNumber, materialApplyCountList);
		}

		public MaterialApplyBuilder carId(Integer carId) {
			this.carId = carId;
			return this;
		}

		public MaterialApplyBuilder carNumber(String carNumber) {
			this.carNumber = carNumber;
			return this;
		}

		public MaterialApplyBuilder companyId(Integer companyId) {
			this.companyId = companyId;
			return this;
		}

		public MaterialApplyBuilder createDt(Date createDt) {
			this.createDt = createDt;
			return this;
		}

		/**
		 * Keeps the reference given; the built record will hold this same list.
		 */
		public MaterialApplyBuilder fileList(List<FileRelation> fileList) {
			this.fileList = fileList;
			return this;
		}

		public MaterialApplyBuilder finishDt(Date finishDt) {
			this.finishDt = finishDt;
			return this;
		}

		public MaterialApplyBuilder grantDt(Date grantDt) {
			this.grantDt = grantDt;
			return this;
		}

		public MaterialApplyBuilder grantUserId(Integer grantUserId) {
			this.grantUserId = grantUserId;
			return this;
		}

		public MaterialApplyBuilder grantUserName(String grantUserName) {
			this.grantUserName = grantUserName;
			return this;
		}

		public MaterialApplyBuilder id(Integer id) {
			this.id = id;
			return this;
		}

		public MaterialApplyBuilder materialApplyCountList(List<MaterialApplyCount> materialApplyCountList) {
			this.materialApplyCountList = materialApplyCountList;
			return this;
		}

		public MaterialApplyBuilder rejectReason(String rejectReason) {
			this.rejectReason = rejectReason;
			return this;
		}

		public MaterialApplyBuilder signFileList(List<FileRelation> signFileList) {
			this.signFileList = signFileList;
			return this;
		}

		public MaterialApplyBuilder status(Integer status) {
			this.status = status;
			return this;
		}

		/**
		 * Shows the values pending in the builder, in the same field order as
		 * MaterialApply.toString, which helps when checking a builder before build().
		 */
		@Override
		public String toString() {
			return "MaterialApply.MaterialApplyBuilder(id=" + id + ", applyUserId=" + applyUserId + ", applyUserName="
					+ applyUserName + ", applyDeptId=" + applyDeptId + ", applyDeptName=" + applyDeptName + ", carId="
					+ carId + ", grantUserId=" + grantUserId + ", grantUserName=" + grantUserName + ", grantDt="
					+ grantDt + ", rejectReason=" + rejectReason + ", status=" + status + ", companyId=" + companyId
					+ ", finishDt=" + finishDt + ", createDt=" + createDt + ", updateDt=" + updateDt + ", fileList="
					+ fileList + ", signFileList=" + signFileList + ", carNumber=" + carNumber
					+ ", materialApplyCountList=" + materialApplyCountList + ")";
		}

		/**
		 * Like the other builder methods, this returns the builder so calls can chain, and the
		 * last call for a field wins.
		 */
		public MaterialApplyBuilder updateDt(Date updateDt) {
			this.updateDt = updateDt;
			return this;
		}
		
	}
	

}
