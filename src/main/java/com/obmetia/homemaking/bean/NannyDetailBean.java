/*
 * Holds one nanny's full profile as public fields, each with a getter that returns it unchanged,
 * with no validation or conversion. Personal details, skill and certificate lists, image strings,
 * a video and comments all sit in this one object.
 */
package com.obmetia.homemaking.bean;

import java.util.List;

/**
 * A nanny's full profile (index/nannyInfo). status is kept as text, since callers parse it.
 */
public class NannyDetailBean {

    /**
     * uid is the only number; age, height, weight and the rest are strings, so arithmetic needs
     * parsing first.
     */
    public int uid;
    public String avatar;
    public String status;
    public String name;
    public String age;
    public String education;
    public String native_place;
    public String experience;
    public String height;
    public String weight;
    public String blood_type;
    public String nation;
    public String zodiac;
    public String constellation;
    public String marriage;
    public String category;
    public String work_add;
    public String current_add;
    /**
     * List fields stay null when nothing fills them and must be null-checked before iterating.
     */
    public List<String> skill;
    public String health_certificate;
    public String health_certificate_end_at;
    public String course;
    /**
     * Inside this class CertificateBean means the nested type below, which has only a title, not
     * the package's CertificateBean with an id.
     */
    public List<CertificateBean> certificate;
    public List<String> show_imgs;
    public String video;
    public List<CommentBean> comment;

    public String getAge() {
        return age;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBlood_type() {
        return blood_type;
    }

    public String getCategory() {
        return category;
    }

    public List<CertificateBean> getCertificate() {
        return certificate;
    }

    public List<CommentBean> getComment() {
        return comment;
    }

    public String getConstellation() {
        return constellation;
    }

    public String getCourse() {
        return course;
    }

    public String getCurrent_add() {
        return current_add;
    }

    public String getEducation() {
        return education;
    }

    public String getExperience() {
        return experience;
    }

    public String getHealth_certificate() {
        return health_certificate;
    }

    public String getHealth_certificate_end_at() {
        return health_certificate_end_at;
    }

    public String getHeight() {
        return height;
    }

    public String getMarriage() {
        return marriage;
    }

    public String getName() {
        return name;
    }

    public String getNation() {
        return nation;
    }

    public String getNative_place() {
        return native_place;
    }

    public List<String> getShow_imgs() {
        return show_imgs;
    }

    public List<String> getSkill() {
        return skill;
    }

    /**
     * Raw text; a caller wanting a number must parse it and handle null or non-numeric values.
     */
    public String getStatus() {
        return status;
    }

    public int getUid() {
        return uid;
    }

    public String getVideo() {
        return video;
    }

    public String getWeight() {
        return weight;
    }

    public String getWork_add() {
        return work_add;
    }

    public String getZodiac() {
        return zodiac;
    }

    /**
     * Title-only certificate entry whose name shadows the package's CertificateBean throughout
     * this file.
     */
    public static class CertificateBean {

        public String title;

        public String getTitle() {
            return title;
        }
    }
}
