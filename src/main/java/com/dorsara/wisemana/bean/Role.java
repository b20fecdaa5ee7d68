/*
 * Describes a role within a company: its name, code, enabled state, business flag and the
 * work-plan configurations it covers, plus the menu ids, permissions and users attached to it.
 * Lombok supplies accessors, chained setters, a no-argument constructor, an all-arguments
 * constructor taking fields in declaration order, and a builder whose toBuilder copies a role for
 * edits.
 */
package com.dorsara.wisemana.bean;

import com.dorsara.wisemana.bean.target.ApiModel;
import com.dorsara.wisemana.bean.target.ApiModelProperty;
import com.dorsara.wisemana.bean.target.DateTimeFormat;
import com.dorsara.wisemana.bean.target.Invisible;
import com.dorsara.wisemana.bean.target.JsonFormat;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

import java.util.Date;
import java.util.List;

@Data
@Accessors(chain = true)
@ApiModel("角色表")
@Builder(toBuilder = true)
@NoArgsConstructor
@AllArgsConstructor
public class Role {
    @ApiModelProperty("主键")
    private Integer id;

    @ApiModelProperty("角色名称")
    private String roleName;

    @ApiModelProperty("创建人姓名")
    private String createName;

    @ApiModelProperty("角色CODE")
    private String roleCode;

    /**
     * The label lists codes from 0 to 26, and all of a role's codes are held together in this one
     * String rather than in a list.
     */
    @ApiModelProperty("工作计划配置id 0 交治理管理，1 隐患排查，2 保养检查，3 罐体检查，4 二级维护，5 教育培训会议，6 安全生产会议，7 应急演练，8 动态监控，9 绩效考评，10 行驶证，11 营运证，12 通行证，13 承运人责任险，14 交强险，15 商业险，16 年审证件，17 年检证件，18 罐体检测，19 诚信考核，20 继续教育，21 责任书，22 人员健康体检，23 雇主险，24 年审，25，年检，26 罐体检测")
    private String workPlanIds;

    @ApiModelProperty("公司id")
    private Integer companyId;

    @ApiModelProperty("描述")
    private String descripton;

    @ApiModelProperty("角色业务标识 1 承包商  2协会")
    private Integer roleFlag;

    @ApiModelProperty("创建时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @com.alibaba.fastjson2.annotation.JSONField(format="yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss",timezone = "GMT+8")
    private Date createDt;

    @ApiModelProperty("更新时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @com.alibaba.fastjson2.annotation.JSONField(format="yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss",timezone = "GMT+8")
    private Date updateDt;

    @ApiModelProperty("状态 1启用 0禁用")
    private Integer state;

    @ApiModelProperty("菜单ids")
    @Invisible
    private String ids;

    /**
     * Lombok's equals, hashCode and toString include both lists, so two roles with the same id but
     * differently loaded lists compare unequal.
     */
    @Invisible
    private List<Permission> permissionList;

    @Invisible
    private List<User> userList;
}
