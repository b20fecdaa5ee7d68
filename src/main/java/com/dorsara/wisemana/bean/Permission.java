/*
 * Carries one resource record, linked to another record through parentId, for JSON exchange;
 * fastjson2 writes both timestamps as formatted text. Instances come from the no-arg constructor
 * with chained setters, from the all-fields constructor, or from the nested builder. builder()
 * starts that builder empty and toBuilder() pre-fills it from an existing record. equals and
 * hashCode cover the same ten fields and agree with each other, so records with equal values
 * collapse to one entry in hash sets and maps. toString lists every field.
 */
package com.dorsara.wisemana.bean;

import com.alibaba.fastjson2.annotation.JSONField;
import com.dorsara.wisemana.bean.target.ApiModel;
import com.dorsara.wisemana.bean.target.ApiModelProperty;
import com.dorsara.wisemana.bean.target.JsonFormat;

import java.util.Date;

/**
 * Every field is a wrapper or reference type and any may be null, which equals, hashCode and
 * toString all handle.
 */
@ApiModel("菜单表")
public class Permission {

    /**
     * 主键
     */
    @ApiModelProperty("主键")
    private Integer id;

    /**
     * 资源名称
     */
    @ApiModelProperty("资源名称")
    private String permissionName;

    /**
     * 资源类型
     */
    @ApiModelProperty("资源类型")
    private String permissionType;

    /**
     * 资源URL
     */
    @ApiModelProperty("资源URL")
    private String permissionUrl;

    /**
     * 上级资源Id
     */
    @ApiModelProperty("上级资源ID")
    private Integer parentId;

    @ApiModelProperty("上级部门名称")
    private String parentName;
    /**
     * 路径
     */
    @ApiModelProperty("路径")
    private String path;
    /**
     * 创建时间
     */
    @JSONField(format="yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty("创建时间")
    @com.dorsara.wisemana.bean.target.DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss",timezone = "GMT+8")
    private Date createDt;
    /**
     * 更新时间
     */
    @JSONField(format="yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty("更新时间")
    @com.dorsara.wisemana.bean.target.DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss",timezone = "GMT+8")
    private Date updateDt;
    /**
     * 是否删除
     */
    @ApiModelProperty("是否删除 1 是 0 否  默认0")
    private Integer isDelete;

    /**
     * Starts a builder with every field null.
     */
    public static PermissionBuilder builder() {
        return new PermissionBuilder();
    }

    /**
     * Copies all ten fields into a new builder so an altered copy can be made without touching
     * this record, e.g. p.toBuilder().isDelete(1).build(). The two Date objects pass by reference,
     * so the copy and the original share them until one of them is replaced.
     */
    public PermissionBuilder toBuilder(){
        return new PermissionBuilder()
                .id(this.id)
                .permissionName(this.permissionName)
                .permissionType(this.permissionType)
                .permissionUrl(this.permissionUrl)
                .parentId(this.parentId)
                .parentName(this.parentName)
                .path(this.path)
                .createDt(this.createDt)
                .updateDt(this.updateDt)
                .isDelete(this.isDelete);
    }

    /**
     * Leaves every field null; callers then fill the record with the chained setters below.
     */
    public Permission() {
    }

    /**
     * Assigns each argument unchanged, with no null checks or copying. The parameter order is the
     * field declaration order, which build() relies on.
     */
    public Permission(Integer id, String permissionName, String permissionType, String permissionUrl, Integer parentId, String parentName, String path, Date createDt, Date updateDt, Integer isDelete) {
        this.id = id;
        this.permissionName = permissionName;
        this.permissionType = permissionType;
        this.permissionUrl = permissionUrl;
        this.parentId = parentId;
        this.parentName = parentName;
        this.path = path;
        this.createDt = createDt;
        this.updateDt = updateDt;
        this.isDelete = isDelete;
    }

    /**
     * Lets a subclass refuse equality. equals asks the other object's canEqual about this one, so
     * a subclass that overrides it to require its own type makes a.equals(b) and b.equals(a) both
     * false, not just one of them.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof Permission;
    }

    /**
     * Two records are equal only when all ten fields match; two nulls count as equal and a null
     * never equals a value. Numbers are checked first, then strings, then dates. Date equality
     * compares the millisecond instant, so the same moment held in different Date objects still
     * matches.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof Permission)) return false;
        final Permission other = (Permission) o;
        // canEqual is called on other, not on this, so the subclass side of the comparison has the
        // final say whichever object equals was invoked on.
        if (!other.canEqual((Object) this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$parentId = this.getParentId();
        final Object other$parentId = other.getParentId();
        if (this$parentId == null ? other$parentId != null : !this$parentId.equals(other$parentId)) return false;
        final Object this$isDelete = this.getIsDelete();
        final Object other$isDelete = other.getIsDelete();
        if (this$isDelete == null ? other$isDelete != null : !this$isDelete.equals(other$isDelete)) return false;
        final Object this$permissionName = this.getPermissionName();
        final Object other$permissionName = other.getPermissionName();
        if (this$permissionName == null ? other$permissionName != null : !this$permissionName.equals(other$permissionName))
            return false;
        final Object this$permissionType = this.getPermissionType();
        final Object other$permissionType = other.getPermissionType();
        if (this$permissionType == null ? other$permissionType != null : !this$permissionType.equals(other$permissionType))
            return false;
        final Object this$permissionUrl = this.getPermissionUrl();
        final Object other$permissionUrl = other.getPermissionUrl();
        if (this$permissionUrl == null ? other$permissionUrl != null : !this$permissionUrl.equals(other$permissionUrl))
            return false;
        final Object this$parentName = this.getParentName();
        final Object other$parentName = other.getParentName();
        if (this$parentName == null ? other$parentName != null : !this$parentName.equals(other$parentName))
            return false;
        final Object this$path = this.getPath();
        final Object other$path = other.getPath();
        if (this$path == null ? other$path != null : !this$path.equals(other$path)) return false;
        final Object this$createDt = this.getCreateDt();
        final Object other$createDt = other.getCreateDt();
        if (this$createDt == null ? other$createDt != null : !this$createDt.equals(other$createDt)) return false;
        final Object this$updateDt = this.getUpdateDt();
        final Object other$updateDt = other.getUpdateDt();
        if (this$updateDt == null ? other$updateDt != null : !this$updateDt.equals(other$updateDt)) return false;
        return true;
    }

    /**
     * Combines the same ten fields in the same order as equals, so equal records always share a
     * hash. Each step multiplies the running value by 59 and adds the field's hash, or 43 for
     * null. With id 5 and parentId null: 1*59+5 = 64, then 64*59+43 = 3819. The int arithmetic
     * wraps on overflow without throwing.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $parentId = this.getParentId();
        result = result * PRIME + ($parentId == null ? 43 : $parentId.hashCode());
        final Object $isDelete = this.getIsDelete();
        result = result * PRIME + ($isDelete == null ? 43 : $isDelete.hashCode());
        final Object $permissionName = this.getPermissionName();
        result = result * PRIME + ($permissionName == null ? 43 : $permissionName.hashCode());
        final Object $permissionType = this.getPermissionType();
        result = result * PRIME + ($permissionType == null ? 43 : $permissionType.hashCode());
        final Object $permissionUrl = this.getPermissionUrl();
        result = result * PRIME + ($permissionUrl == null ? 43 : $permissionUrl.hashCode());
        final Object $parentName = this.getParentName();
        result = result * PRIME + ($parentName == null ? 43 : $parentName.hashCode());
        final Object $path = this.getPath();
        result = result * PRIME + ($path == null ? 43 : $path.hashCode());
        final Object $createDt = this.getCreateDt();
        result = result * PRIME + ($createDt == null ? 43 : $createDt.hashCode());
        final Object $updateDt = this.getUpdateDt();
        result = result * PRIME + ($updateDt == null ? 43 : $updateDt.hashCode());
        return result;
    }

    /**
     * Setters return this so calls can be chained, e.g. new Permission().setId(1).setParentId(0);
     * they neither validate input nor notify anyone.
     */
    public Permission setCreateDt(final Date createDt) {
        this.createDt = createDt;
        return this;
    }

    public Permission setId(final Integer id) {
        this.id = id;
        return this;
    }

    public Permission setIsDelete(final Integer isDelete) {
        this.isDelete = isDelete;
        return this;
    }

    public Permission setParentId(final Integer parentId) {
        this.parentId = parentId;
        return this;
    }

    public Permission setParentName(final String parentName) {
        this.parentName = parentName;
        return this;
    }

    public Permission setPath(final String path) {
        this.path = path;
        return this;
    }

    public Permission setPermissionName(final String permissionName) {
        this.permissionName = permissionName;
        return this;
    }

    public Permission setPermissionType(final String permissionType) {
        this.permissionType = permissionType;
        return this;
    }

    public Permission setPermissionUrl(final String permissionUrl) {
        this.permissionUrl = permissionUrl;
        return this;
    }

    public Permission setUpdateDt(final Date updateDt) {
        this.updateDt = updateDt;
        return this;
    }

    /**
     * Dates print through Date.toString in the JVM's default time zone, not in the pattern used
     * for JSON.
     */
    public String toString() {
        return "Permission(id=" + this.getId() + ", permissionName=" + this.getPermissionName() + ", permissionType=" + this.getPermissionType() + ", permissionUrl=" + this.getPermissionUrl() + ", parentId=" + this.getParentId() + ", parentName=" + this.getParentName() + ", path=" + this.getPath() + ", createDt=" + this.getCreateDt() + ", updateDt=" + this.getUpdateDt() + ", isDelete=" + this.getIsDelete() + ")";
    }

    public Integer getId() {
        return this.id;
    }

    public String getPermissionName() {
        return this.permissionName;
    }

    public String getPermissionType() {
        return this.permissionType;
    }

    public String getPermissionUrl() {
        return this.permissionUrl;
    }

    public Integer getParentId() {
        return this.parentId;
    }

    public String getParentName() {
        return this.parentName;
    }

    public String getPath() {
        return this.path;
    }

    public Date getCreateDt() {
        return this.createDt;
    }

    public Date getUpdateDt() {
        return this.updateDt;
    }

    public Integer getIsDelete() {
        return this.isDelete;
    }

    /**
     * Mutable holder of pending values: each method sets one field and returns the same builder,
     * and unset fields stay null. It keeps no link to any Permission it builds, so later builder
     * calls do not alter records already built.
     */
    public static class PermissionBuilder {
        private Integer id;
        private String permissionName;
        private String permissionType;
        private String permissionUrl;
        private Integer parentId;
        private String parentName;
        private String path;
        private Date createDt;
        private Date updateDt;
        private Integer isDelete;

        /**
         * Package-private, so code outside this package reaches the builder only through
         * Permission.builder() or toBuilder().
         */
        PermissionBuilder() {
        }

        /**
         * Can be called more than once; each call makes a new, separate Permission from the
         * builder's current values, though the built records share the same Date references.
         */
        public Permission build() {
            return new Permission(id, permissionName, permissionType, permissionUrl, parentId, parentName, path, createDt, updateDt, isDelete);
        }

        public PermissionBuilder createDt(final Date createDt) {
            this.createDt = createDt;
            return this;
        }

        public PermissionBuilder id(final Integer id) {
            this.id = id;
            return this;
        }

        public PermissionBuilder isDelete(final Integer isDelete) {
            this.isDelete = isDelete;
            return this;
        }

        public PermissionBuilder parentId(final Integer parentId) {
            this.parentId = parentId;
            return this;
        }

        public PermissionBuilder parentName(final String parentName) {
            this.parentName = parentName;
            return this;
        }

        public PermissionBuilder path(final String path) {
            this.path = path;
            return this;
        }

        public PermissionBuilder permissionName(final String permissionName) {
            this.permissionName = permissionName;
            return this;
        }

        public PermissionBuilder permissionType(final String permissionType) {
            this.permissionType = permissionType;
            return this;
        }

        public PermissionBuilder permissionUrl(final String permissionUrl) {
            this.permissionUrl = permissionUrl;
            return this;
        }

        public PermissionBuilder updateDt(final Date updateDt) {
            this.updateDt = updateDt;
            return this;
        }

        /**
         * Prints the pending values under the builder's own name, so in logs it is not mistaken
         * for a built record.
         */
        public String toString() {
            return "Permission.PermissionBuilder(id=" + this.id + ", permissionName=" + this.permissionName + ", permissionType=" + this.permissionType + ", permissionUrl=" + this.permissionUrl + ", parentId=" + this.parentId + ", parentName=" + this.parentName + ", path=" + this.path + ", createDt=" + this.createDt + ", updateDt=" + this.updateDt + ", isDelete=" + this.isDelete + ")";
        }
    }
}
