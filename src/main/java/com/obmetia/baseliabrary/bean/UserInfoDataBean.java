/*
 * Holds the user-info reply and carries two profile shapes side by side. identity decides which
 * one a caller reads. The nanny profile mixes raw values used when saving with *_show values used
 * for display, in lists, strings and ints that do not always match the String arguments
 * PersonInfoRequest sends.
 */
package com.obmetia.baseliabrary.bean;

import java.util.List;

/**
 * user/userInfo 的返回：identity 为 2 时读 nannyInfo（阿姨），否则读 userInfo（雇主）
 */
public class UserInfoDataBean {

    /**
     * An int, so a reply without identity reads as 0 and takes the employer branch with userInfo.
     */
    public int identity;
    /**
     * Both are kept as the server's text. pay_money is not parsed into a number here.
     */
    public String service_tel;
    public String pay_money;
    /**
     * Only one of userInfo and nannyInfo is read, as chosen by identity, and the other may be
     * null.
     */
    public UserInfoBean userInfo;
    public NannyInfoBean nannyInfo;

    public int getIdentity() {
        return identity;
    }

    public String getService_tel() {
        return service_tel;
    }

    public String getPay_money() {
        return pay_money;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public NannyInfoBean getNannyInfo() {
        return nannyInfo;
    }

    /**
     * 阿姨的资料；*_show 是给界面显示的地址或文字，不带 _show 的是提交时用的原值
     */
    public static class NannyInfoBean {

        public String name;
        public String avatar;
        public String avatar_show;
        public String mobile;
        /**
         * "1" 已付费，"0" 未付费
         */
        public String is_pay;
        public String sex;
        /**
         * age is an int here, but requestPerfectInfo takes it as a String, so it needs
         * String.valueOf(age) when saving.
         */
        public int age;
        public String native_place;
        public String education;
        public String height;
        public String weight;
        public String blood_type;
        public String nation;
        public String zodiac;
        public String constellation;
        public String marriage;
        /**
         * cid is an int, while the saving request takes categoryId as a String.
         */
        public int cid;
        public String health_certificate;
        public String health_certificate_show;
        public String health_certificate_end_at;
        public String work_province;
        public String work_city;
        public String current_province;
        public String current_city;
        /**
         * The raw values are numeric ids, and skill_show holds display texts. The two lists are
         * separate, and nothing here ties an id to a text by index.
         */
        public List<Integer> skill;
        public List<String> skill_show;
        public String experience;
        public String course;
        /**
         * Ids as Integer, while requestPerfectInfo takes certificateIds as one String.
         */
        public List<Integer> certificate_ids;
        public List<String> certificate_ids_show;
        /**
         * Raw image values and their *_show display forms come as two separate lists.
         * requestPerfectInfo takes showImages as one String.
         */
        public List<String> show_imgs;
        public List<String> show_imgs_show;
        public String video;
        public int status;

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getAvatar_show() {
            return avatar_show;
        }

        public String getMobile() {
            return mobile;
        }

        public String getIs_pay() {
            return is_pay;
        }

        public String getSex() {
            return sex;
        }

        public int getAge() {
            return age;
        }

        public String getNative_place() {
            return native_place;
        }

        public String getEducation() {
            return education;
        }

        public String getHeight() {
            return height;
        }

        public String getWeight() {
            return weight;
        }

        public String getBlood_type() {
            return blood_type;
        }

        public String getNation() {
            return nation;
        }

        public String getZodiac() {
            return zodiac;
        }

        public String getConstellation() {
            return constellation;
        }

        public String getMarriage() {
            return marriage;
        }

        public int getCid() {
            return cid;
        }

        public String getHealth_certificate() {
            return health_certificate;
        }

        public String getHealth_certificate_show() {
            return health_certificate_show;
        }

        public String getHealth_certificate_end_at() {
            return health_certificate_end_at;
        }

        public String getWork_province() {
            return work_province;
        }

        public String getWork_city() {
            return work_city;
        }

        public String getCurrent_province() {
            return current_province;
        }

        public String getCurrent_city() {
            return current_city;
        }

        public List<Integer> getSkill() {
            return skill;
        }

        public List<String> getSkill_show() {
            return skill_show;
        }

        public String getExperience() {
            return experience;
        }

        public String getCourse() {
            return course;
        }

        public List<Integer> getCertificate_ids() {
            return certificate_ids;
        }

        public List<String> getCertificate_ids_show() {
            return certificate_ids_show;
        }

        public List<String> getShow_imgs() {
            return show_imgs;
        }

        public List<String> getShow_imgs_show() {
            return show_imgs_show;
        }

        public String getVideo() {
            return video;
        }

        public int getStatus() {
            return status;
        }
    }
}
