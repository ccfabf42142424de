/*
 * Defines the onboarding enumerations as protobuf enum types and ties each one to a single file
 * descriptor, which the outer class builds once during static initialization. The static block
 * parses the serialized descriptor data into the shared descriptor field. Each nested enum then
 * fetches its own EnumDescriptor from that file by a fixed position, so the first descriptor call
 * on any enum forces the outer class to initialize first. Every enum converts in three ways: wire
 * number to constant through forNumber, constant to number through getNumber, and constant to or
 * from a value descriptor by ordinal. UNRECOGNIZED stands for values that the declared list does
 * not cover.
 */
package protobuf;

public final class OnboardingRequest {

    /**
     * Private and empty, so the class is never instantiated; it only holds the file descriptor and
     * the nested enum types.
     */
    private OnboardingRequest() {
    }

    /**
     * Assigned once by the static block and not reassigned anywhere in this class. Every nested
     * enum's getDescriptor reads it through the outer getDescriptor, and Java class initialization
     * makes sure the block has run before any such read from outside the class.
     */
    private static com.google.protobuf.Descriptors.FileDescriptor descriptor;

    /**
     * Public entry point to the parsed file; the enums below never keep their own copy and always
     * reach their EnumDescriptor through this method.
     */
    public static com.google.protobuf.Descriptors.FileDescriptor
            getDescriptor() {
        // Returns the descriptor that was built once; nothing is parsed again here, so repeated
        // calls are cheap and all return the same object.
        return descriptor;
    }

    static {
        // Holds the serialized file descriptor as one string element, split into concatenated
        // literals only for line length. Its escape sequences stand for raw bytes in a
        // length-prefixed layout, so editing a piece by hand would corrupt the data the parser
        // reads. The order of the enum declarations inside it fixes the positions that each nested
        // getDescriptor uses.
        String[] descriptorData = {
                "\n,new/self_onboarding/onboarding_request.p" +
                        "roto\022\010protobuf*\353\001\n\025OnboardingRequestType\022" +
                        "\036\n\032OnboardingRequestType_None\020\000\022.\n*Onboar" +
                        "dingRequestType_Onboard_New_Merchant\020\001\022)" +
                        "\n%OnboardingRequestType_Add_New_Service\020" +
                        "\002\022\'\n#OnboardingRequestType_Add_New_Store\020" +
                        "\003\022.\n*OnboardingRequestType_Partner_Self_O" +
                        "nboard\020\004*\243\002\n\027OnboardingRequestStatus\022 \n\034" +
                        "OnboardingRequestStatus_None\020\000\022\'\n#Onboard" +
                        "ingRequestStatus_First_Draft\020\001\022#\n\037Onboard" +
                        "ingRequestStatus_In_Flow\020\002\022+\n\'OnboardingR" +
                        "equestStatus_Retrieved_Draft\020\003\022$\n OnboardingRequestStatus_Approved" +
                        "\020\004\022!\n\035OnboardingRequestStatus_Close\020\005\022\"\n\036OnboardingRequestStatus_Delete\020\006*\236\001" +
                        "\n\033UserOnboardingRequestStatus\022\'\n#UserOnb" +
                        "oardingRequestStatus_Unknown\020\000\022)\n%UserOn" +
                        "boardingRequestStatus_NoRequest\020\001\022+\n\'Use" +
                        "rOnboardingRequestStatus_HaveRequest\020\002*\333" +
                        "\006\n\036OnboardingRequestOperationType\022\'\n#Onbo" +
                        "ardingRequestOperationType_None\020\000\022)\n%Onb" +
                        "oardingRequestOperationType_Submit\020\001\022)\n%" +
                        "OnboardingRequestOperationType_Cancel\020\002\022" +
                        ")\n%OnboardingRequestOperationType_Reject\020" +
                        "\003\022+\n\'OnboardingRequestOperationType_Resub" +
                        "mit\020\004\022+\n\'OnboardingRequestOperationType_A" +
                        "pproved\020\005\022(\n$OnboardingRequestOperationTy" +
                        "pe_Close\020\006\022-\n)OnboardingRequestOperationT" +
                        "ype_Save_Draft\020\007\0222\n.OnboardingRequestOper" +
                        "ationType_Assign_Reviewer\020\b\0220\n,OnboardingRequestOperationType_Approved_Case\020\t\022.\n*Onbo" +
                        "ardingRequestOperationType_Reject_Case\020\n" +
                        "\022*\n&OnboardingRequestOperationType_Recycle" +
                        "\020\013\022,\n(OnboardingRequestOperationType_Stop" +
                        "_Case\020\f\0221\n-OnboardingRequestOperationType" +
                        "_Review_Request\020\r\022;\n7OnboardingRequestOpe" +
                        "rationType_Manually_Assign_Reviewer\020\016\022=\n9" +
                        "OnboardingRequestOperationType_Manually_R" +
                        "eAssign_Reviewer\020\017\022=\n9OnboardingRequestO" +
                        "perationType_Manually_UnAssign_Reviewer\020\020" +
                        "*\177\n\024RequesterAccountType\022\035\n\031RequesterAcco" +
                        "untType_None\020\000\022\036\n\032RequesterAccountType_E" +
                        "mail\020\001\022(\n$RequesterAccountType_Shpopee_Acc" +
                        "ount\020\002*|\n\020MenuUploadToggle\022\031\n\025MenuUploadT" +
                        "oggle_None\020\000\022$\n MenuUploadToggle_Upload_M" +
                        "anually\020\001\022\'\n#MenuUploadToggle_Upload_By_Do" +
                        "cument\020\002*s\n\020RejectReasonType\022\031\n\025RejectRea" +
                        "sonType_None\020\000\022!\n\035RejectReasonType_System" +
                        "_Error\020\001\022!\n\035RejectReasonType_Field_Reject" +
                        "\020\002*\302\001\n\030OnboardingSubmissionType\022!\n\035Onboard" +
                        "ingSubmissionType_None\020\000\022)\n%OnboardingSu" +
                        "bmissionType_New_Merchant\020\001\022,\n(Onboardin" +
                        "gSubmissionType_Add_New_Service\020\002\022*\n&Onb" +
                        "oardingSubmissionType_Add_New_Store\020\003*\217\002\n" +
                        "\017RequestDataType\022\033\n\027RequestDataType_Unkn" +
                        "own\020\000\022,\n(RequestDataType_IdentityVerifica" +
                        "tionInfo\020\001\022*\n&RequestDataType_FacialVerif" +
                        "icationInfo\020\002\022 \n\034RequestDataType_Merchan" +
                        "tInfo\020\003\022\035\n\031RequestDataType_StoreInfo\020\004\022#" +
                        "\n\037RequestDataType_BankAccountInfo\020\005\022\037\n\033R" +
                        "equestDataType_ServiceInfo\020\006*\203\003\n\024Average" +
                        "AnnualRevenue\022 \n\034AverageAnnualRevenue_Un" +
                        "known\020\000\022\037\n\033AverageAnnualRevenue_Level1\020\001\022" +
                        "\037\n\033AverageAnnualRevenue_Level2\020\002\022\037\n\033Avera" +
                        "geAnnualRevenue_Level3\020\003\022\037\n\033AverageAnnual" +
                        "Revenue_Level4\020\004\022\037\n\033AverageAnnualRevenue_" +
                        "Level5\020\005\022\037\n\033AverageAnnualRevenue_Level6\020\006\022" +
                        "\037\n\033AverageAnnualRevenue_Level7\020\007\022\037\n\033Avera" +
                        "geAnnualRevenue_Level8\020\010\022\037\n\033AverageAnnual" +
                        "Revenue_Level9\020\t\022 \n\034AverageAnnualRevenue_L" +
                        "evel10\020\n*\301\016\n\016OccupationType\022\032\n\026Occupation" +
                        "Type_Unknown\020\000\022\032\n\026OccupationType_AKUNTAN" +
                        "\020\001\022\037\n\033OccupationType_ANGGOTA_DPRD\020\002\022$\n O" +
                        "ccupationType_ANGGOTA_DPRD_PROP\020\003\022\033\n\027Occu" +
                        "pationType_APOTEKER\020\004\022\032\n\026OccupationType_" +
                        "ARSITEK\020\005\022&\n\"OccupationType_BELUM_TIDAK_B" +
                        "EKERJA\020\006\022\030\n\024OccupationType_BIDAN\020\007\022\031\n\025Occ" +
                        "upationType_BINONG\020\b\022\030\n\024OccupationType_B" +
                        "URUH\020\t\022%\n!OccupationType_BURUH_HARIAN_LEP" +
                        "AS\020\n\022#\n\037OccupationType_BURUH_PETERNAKAN\020" +
                        "\013\022(\n$OccupationType_BURUH_TANI_PERKEBUNAN" +
                        "\020\f\022\031\n\025OccupationType_DOKTER\020\r\022\030\n\024Occupati" +
                        "onType_DOSEN\020\016\022\027\n\023OccupationType_GURU\020\017\022" +
                        "#\n\037OccupationType_IBU_RUMAH_TANGGA\020\020\022\033\n\027" +
                        "OccupationType_INDUSTRI\020\021\022\035\n\031OccupationT" +
                        "ype_JURU_MASAK\020\022\022\"\n\036OccupationType_KARYA" +
                        "WAN_SWASTA\020\023\022 \n\034OccupationType_KARYAWAN_B" +
                        "UMD\020\024\022 \n\034OccupationType_KARYAWAN_BUMN\020\025\022#" +
                        "\n\037OccupationType_KARYAWAN_HONORER\020\026\022 \n\034O" +
                        "ccupationType_KEPOLISIAN_RI\020\027\022\035\n\031Occupat" +
                        "ionType_KONSTRUKSI\020\030\022\034\n\030OccupationType_K" +
                        "ONSULTAN\020\031\022\034\n\030OccupationType_MAHASISWA\020\032\022" +
                        "(\n$OccupationType_MENGURUS_RUMAH_TANGGA\020\033" +
                        "\022\032\n\026OccupationType_MEKANIK\020\034\022$\n OccupationType_NELAYAN_PER" +
                        "IKANAN\020\035\022\033\n\027OccupationType_PEDAGANG\020\036\022$\n" +
                        " OccupationType_PELAJAR_MAHASISWA\020\037\022&\n\"Occupatio" +
                        "nType_PEGAWAI_NEGRI_SIPIL\020 \022$\n OccupationType_PEKERJAAN_LA" +
                        "INNYA\020!\022\031\n\025OccupationType_PELAUT\020\"\022(\n$Occupa" +
                        "tionType_PEMBANTU_RUMAH_TANGGA\020#\022 \n\034Occu" +
                        "pationType_PENATA_BUSANA\020$\022 \n\034OccupationT" +
                        "ype_PENATA_RAMBUT\020%\022\036\n\032OccupationType_PEN" +
                        "ATA_RIAS\020&\022\032\n\026OccupationType_PENDETA\020\'\022\033" +
                        "\n\027OccupationType_PENELITI\020(\022\034\n\030OccupationT" +
                        "ype_PENGACARA\020)\022\034\n\030OccupationType_PENSIUN" +
                        "AN\020*\022#\n\037OccupationType_PENYIAR_TELEVISI\020+" +
                        "\022\032\n\026OccupationType_PERAWAT\020,\022\033\n\027Occupatio" +
                        "nType_PETERNAK\020-\022\030\n\024OccupationType_PILOT" +
                        "\020.\022\033\n\027OccupationType_PSIKOLOG\020/\022\032\n\026Occupa" +
                        "tionType_SENIMAN\0200\022\030\n\024OccupationType_SOPI" +
                        "R\0201\022 \n\034OccupationType_TIDAK_BEKERJA\0202\022\026\n\022" +
                        "OccupationType_TNI\0203\022\031\n\025OccupationType_TN" +
                        "I_AD\0204\022\037\n\033OccupationType_TUKANG_CUKUR\0205\022\037\n" +
                        "\033OccupationType_TUKANG_JAHIT\0206\022\033\n\027Occupat" +
                        "ionType_WARTAWAN\0207\022\035\n\031OccupationType_WIR" +
                        "ASWASTA\0208\022\030\n\024OccupationType_Other\020c*\200\001\n\025" +
                        "MerchantCategoryLevel\022\031\n\025CategoryLevel_U" +
                        "nknown\020\000\022\030\n\024CategoryLevel_Level1\020\001\022\030\n\024Ca" +
                        "tegoryLevel_Level2\020\002\022\030\n\024CategoryLevel_Le" +
                        "vel3\020\003*\364\017\n\rRejectFieldId\022\026\n\022RejectFieldI" +
                        "d_None\020\000\022*\n&RejectFieldId_IdentityInfo_I" +
                        "d_Car_Type\020\001\022,\n(RejectFieldId_IdentityIn" +
                        "fo_Id_Card_Photo\020\002\022(\n$RejectFieldId_Ident" +
                        "ityInfo_Id_Number\020\003\022(\n$RejectFieldId_Iden" +
                        "tityInfo_Full_Name\020\004\022-\n)RejectFieldId_Id" +
                        "entityInfo_Place_Of_Birth\020\005\022,\n(RejectFie" +
                        "ldId_IdentityInfo_Date_Of_Birth\020\006\022%\n!Rej" +
                        "ectFieldId_IdentityInfo_Gender\020\007\022)\n%Rejec" +
                        "tFieldId_IdentityInfo_Occupation\020\b\022/\n+Rej" +
                        "ectFieldId_IdentityInfo_Other_Occupation\020" +
                        "\t\022$\n RejectFieldId_IdentityInfo_State\020\n\022#" +
                        "\n\037RejectFieldId_IdentityInfo_City\020\013\022\'\n#Re" +
                        "jectFieldId_IdentityInfo_District\020\f\022*\n&Re" +
                        "jectFieldId_IdentityInfo_Postal_Code\020\r\022*" +
                        "\n&RejectFieldId_IdentityInfo_Detail_Addr\020" +
                        "\016\022*\n&RejectFieldId_IdentityInfo_Support_D" +
                        "oc\020\017\022-\n)RejectFieldId_FacialInfo_Live_Che" +
                        "ck_Photo\020\024\0220\n,RejectFieldId_FacialInfo_Se" +
                        "lf_Portrait_Photo\020\025\022 \n\034RejectFieldId_Mer" +
                        "chant_Phone\020\036\022 \n\034RejectFieldId_Merchant_" +
                        "Email\020\037\022-\n)RejectFieldId_Merchant_Merchan" +
                        "t_Category1\020 \022-\n)RejectFieldId_Merchant_M" +
                        "erchant_Category2\020!\022-\n)RejectFieldId_Merc" +
                        "hant_Merchant_Category3\020\"\0221\n-RejectField" +
                        "Id_Merchant_Average_Annual_Revenue\020#\022\035\n\031R" +
                        "ejectFieldId_Store_Phone\0202\022\035\n\031RejectField" +
                        "Id_Store_Email\0203\022!\n\035RejectFieldId_Store_F" +
                        "ull_Name\0204\022\"\n\036RejectFieldId_Store_Short_" +
                        "Name\0205\022\035\n\031RejectFieldId_Store_State\0206\022\034\n\030" +
                        "RejectFieldId_Store_City\0207\022 \n\034RejectField" +
                        "Id_Store_District\0208\022#\n\037RejectFieldId_Sto" +
                        "re_Postal_Code\0209\022#\n\037RejectFieldId_Store_" +
                        "Detail_Addr\020:\022)\n%RejectFieldId_Store_Oth" +
                        "er_Detail_Addr\020;\022\033\n\027RejectFieldId_Store_" +
                        "Lat\020<\022\033\n\027RejectFieldId_Store_Lng\020=\022 \n\034Rej" +
                        "ectFieldId_Store_Has_Nmid\020>\022#\n\037RejectFie" +
                        "ldId_Store_Nmid_Number\020?\022#\n\037RejectFieldI" +
                        "d_Store_Store_Photo\020@\022\034\n\030RejectFieldId_B" +
                        "A_Bank_Id\020F\022(\n$RejectFieldId_BA_Bank_Acco" +
                        "unt_Number\020G\022&\n\"RejectFieldId_BA_Bank_Acc" +
                        "ount_Name\020H\022%\n!RejectFieldId_BA_Settlemen" +
                        "t_Email\020I\022\'\n#RejectFieldId_BA_Letter_Of_A" +
                        "ttorney\020J\022*\n&RejectFieldId_ServiceInfo_Se" +
                        "rvice_List\020P\022*\n&RejectFieldId_ServiceInfo" +
                        "_Food_Has_Pb1\020Q\022/\n+RejectFieldId_ServiceI" +
                        "nfo_Food_Npwpd_Number\020R\022.\n*RejectFieldId" +
                        "_ServiceInfo_Food_Npwpd_Photo\020S\0222\n.Reject" +
                        "FieldId_ServiceInfo_Food_Restaurant_Logo" +
                        "\020T\0224\n0RejectFieldId_ServiceInfo_Food_Resta" +
                        "urant_Banner\020U*\272\001\n\021CustomerEntityTag\022\035\n\031C" +
                        "ustomerEntityTag_Unknown\020\000\022\031\n\025CustomerEnt" +
                        "ityTag_PEP\020\001\022\"\n\036CustomerEntityTag_Rick_Co" +
                        "untry\020\002\022\"\n\036CustomerEntityTag_Adverse_News" +
                        "\020\003\022#\n\037CustomerEntityTag_ECDD_Collectd\020\004*" +
                        "\341\034\n\032CustomerEntityDocumentType\022#\n\037Custome" +
                        "rEntityDocumentType_None\020\000\0221\n-CustomerEn" +
                        "tityDocumentType_EDC_PENALTY_POLICY\020\001\0228\n" +
                        "4CustomerEntityDocumentType_MERCHANT_STAT" +
                        "EMENT_LETTER\020\002\022A\n=CustomerEntityDocumentT" +
                        "ype_CERTIFICATEOF_COMPANY_REGISTRATION\020\003\022" +
                        ";\n7CustomerEntityDocumentType_COMPANY_DOM" +
                        "ICILE_CERTIFICATE\020\004\0220\n,CustomerEntityDocu" +
                        "mentType_Power_Of_Attorney\020\005\0223\n/CustomerE" +
                        "ntityDocumentType_DEEDOF_INCORPORATION\020\006" +
                        "\022h\ndCustomerEntityDocumentType_APPROVALFR" +
                        "OMTHE_MINISTRYOF_LAWAND_HUMAN_RIGHTSFORTH" +
                        "E_DEEDOF_INCORPORATION\020\007\022`\n\\CustomerEntit" +
                        "yDocumentType_DEEDOF_ADJUSTMENTOF_ARTICLE" +
                        "SOF_ASSOCIATIONINACCORDANCEWITH_LAW_NO\020\b\022" +
                        "\214\001\n\207\001CustomerEntityDocumentType_APPROVALF" +
                        "ROMTHE_MINISTRYOF_LAWAND_HUMAN_RIGHTSFORT" +
                        "HE_ADJUSTMENTOF_ARTICLESOF_ASSOCIATIONINA" +
                        "CCORDANCEWITH_LAW\020\t\022R\nNCustomerEntityDocu" +
                        "mentType_DEEDOF_AMENDMENTTOTHE_LATEST_ART" +
                        "ICLESOF_ASSOCIATION\020\n\022p\nlCustomerEntityDo" +
                        "cumentType_APPROVALFROMTHE_MINISTRYOF_LAW" +
                        "AND_HUMAN_RIGHTSTOTHE_LATEST_ARTICLESOF_A" +
                        "SSOCIATION\020\013\022V\nRCustomerEntityDocumentTyp" +
                        "e_DEEDOF_CHANGESINCOMPOSITIONOFTHE_LAST_B" +
                        "OARDOF_DIRECTORS\020\f\022v\nrCustomerEntityDocume" +
                        "ntType_APPROVALFROMTHE_MINISTRYOF_LAWAND_" +
                        "HUMAN_RIGHTSINCOMPOSITIONOFTHE_LAST_BOARD" +
                        "OF_DIRECTORS\020\r\022_\n[CustomerEntityDocumentT" +
                        "ype_DEEDOF_CHANGESOF_LATEST_COMPOSITION_D" +
                        "EED_REGISTEROF_SHAREHOLDERS\020\016\022\177\n{Customer" +
                        "EntityDocumentType_APPROVALFROMTHE_MINIST" +
                        "RYOF_LAWAND_HUMAN_RIGHTSOF_LATEST_COMPOSI" +
                        "TION_DEED_REGISTEROF_SHAREHOLDERS\020\017\022c\n_Cu" +
                        "stomerEntityDocumentType_SPPKP_INAUGURATI" +
                        "ON_LETTEROF_TAXABLE_ENTREPRENEUR_STATEMEN" +
                        "TOF_NON_PKP\020\020\022j\nfCustomerEntityDocumentTy" +
                        "pe_EVIDENCEOF_RATIFICATIONOF_ESTABLISHMEN" +
                        "TOFA_C_V_REGISTERED_CERTIFICATEOF_C_V\020\021\022P" +
                        "\nLCustomerEntityDocumentType_DEEDOF_CHANGE" +
                        "OF_COMPOSITIONOFTHE_FINAL_MANAGEMENT\020\022\022G\n" +
                        "CCustomerEntityDocumentType_LEGAL_LICENSET" +
                        "O_SELL_ALCOHOLIC_BEVERAGES\020\023\0227\n3CustomerE" +
                        "ntityDocumentType_COMPANY_BUSINESS_LICENS" +
                        "E\020\024\022L\nHCustomerEntityDocumentType_PAYMENT_" +
                        "SERVICES_AGREEMENT_CONTRACT_AGREEMENT\020\025\022D" +
                        "\n@CustomerEntityDocumentType_SHOPEE_PAY_M" +
                        "ERCHANT_REGISTRATION_FORM\020\026\022-\n)CustomerEn" +
                        "tityDocumentType_TERMOF_SERVICE\020\027\0222\n.Cust" +
                        "omerEntityDocumentType_CONFIRMATION_LETTE" +
                        "R\020\030\022=\n9CustomerEntityDocumentType_ADDITION" +
                        "AL_CONFIRMATION_LETTER\020\031\022-\n)CustomerEntit" +
                        "yDocumentType_SCREENING_FORM\020\032\022<\n8Custome" +
                        "rEntityDocumentType_ISV_MERCHANT_INTEGRAT" +
                        "ION_FORM\020\033\0226\n2CustomerEntityDocumentType_" +
                        "FOOD_CONTRACT_AGREEMENT\020\034\0225\n1CustomerEnti" +
                        "tyDocumentType_FOOD_REGISTRATION_FORM\020\035\022" +
                        "7\n3CustomerEntityDocumentType_SPECIAL_COM" +
                        "MISSION_PROOF\020\036\022-\n)CustomerEntityDocument" +
                        "Type_MERCHANT_S_O_P\020\037\022-\n)CustomerEntityDo" +
                        "cumentType_Bank_Statement\020 \0229\n5CustomerEn" +
                        "tityDocumentType_Letter_of_Authorization_" +
                        "LA\020!\0229\n5CustomerEntityDocumentType_Premise" +
                        "s_Photo_Store_Photo\020\"\022?\n;CustomerEntityDo" +
                        "cumentType_Hawker_License_Municipal_Licens" +
                        "e\020#\022>\n:CustomerEntityDocumentType_SSM_Cer" +
                        "tificate_LLP_Certificate\020$\022K\nGCustomerEnti" +
                        "tyDocumentType_Business_Profile_Company_P" +
                        "rofile_LLP_Profile\020%\0224\n0CustomerEntityDoc" +
                        "umentType_Financial_Information\020&\022.\n*Cus" +
                        "tomerEntityDocumentType_Source_of_Funds\020" +
                        "\'\0220\n,CustomerEntityDocumentType_Scource_o" +
                        "f_Wealth\020(\0227\n3CustomerEntityDocumentType_" +
                        "Additional_files_of_ECDD\020)\0223\n/CustomerEn" +
                        "tityDocumentType_Experian_Reports_ECI\020*\022" +
                        "3\n/CustomerEntityDocumentType_Experian_R" +
                        "eports_UBO\020+\0223\n/CustomerEntityDocumentTyp" +
                        "e_Experian_Reports_IBI\020,\022,\n(CustomerEntit" +
                        "yDocumentType_Google_Search\020-\022D\n@Custome" +
                        "rEntityDocumentType_Additional_screening_" +
                        "Not_Listed_Above\020.\022>\n:CustomerEntityDocum" +
                        "entType_ShopeePay_Additional_Attachment\020/" +
                        "\022G\nCCustomerEntityDocumentType_ShopeeFood" +
                        "_Merchant_Terms_And_Conditions\0200\022.\n*Custo" +
                        "merEntityDocumentType_SST_Certificate\0201\022" +
                        ".\n*CustomerEntityDocumentType_Alcohol_Lic" +
                        "ense\0202\0220\n,CustomerEntityDocumentType_Hala" +
                        "l_Certificate\0203\022?\n;CustomerEntityDocument" +
                        "Type_ShopeeFood_Additional_Attachment\0204\022%" +
                        "\n!CustomerEntityDocumentType_Others\020c*\303\001" +
                        "\n\033CustomerEntityDocumentClass\022$\n CustomerE" +
                        "ntityDocumentClass_None\020\000\022\'\n#CustomerEnt" +
                        "ityDocumentClass_General\020\001\022)\n%CustomerEn" +
                        "tityDocumentClass_ShopeePay\020\002\022*\n&Customer" +
                        "EntityDocumentClass_ShopeeFood\020\003*z\n\016Revie" +
                        "wNodeType\022\027\n\023ReviewNodeType_None\020\000\022\031\n\025Re" +
                        "viewNodeType_Level1\020\001\022\031\n\025ReviewNodeType_" +
                        "Level2\020\002\022\031\n\025ReviewNodeType_Level3\020\003*\214\002\n\020" +
                        "ReviewNodeStatus\022\031\n\025ReviewNodeStatus_None" +
                        "\020\000\022#\n\037ReviewNodeStatus_Pending_Review\020\001\022\036\n" +
                        "\032ReviewNodeStatus_In_Review\020\002\022\035\n\031ReviewNo" +
                        "deStatus_Approved\020\003\022\035\n\031ReviewNodeStatus_" +
                        "Rejected\020\004\022\035\n\031ReviewNodeStatus_Canceled\020" +
                        "\005\022\033\n\027ReviewNodeStatus_Closed\020\006\022\036\n\032ReviewN" +
                        "odeStatus_Roll_Back\020\007*\\\n\tRiskLevel\022\022\n\016Ri" +
                        "skLevel_None\020\000\022\021\n\rRiskLevel_Low\020\001\022\024\n\020Ris" +
                        "kLevel_Medium\020\002\022\022\n\016RiskLevel_High\020\003*g\n\bH" +
                        "alalTag\022\021\n\rHalalTag_None\020\000\022\022\n\016HalalTag_H" +
                        "alal\020\001\022\026\n\022HalalTag_Non_Halal\020\002\022\034\n\030HalalTa" +
                        "g_Muslim_Friendly\020\003*\342\001\n\017SystemCheckType" +
                        "\022\030\n\024SystemCheckType_None\020\000\022\035\n\031SystemCheck" +
                        "Type_OCR_Check\020\001\022\"\n\036SystemCheckType_Liven" +
                        "ess_Check\020\002\022$\n SystemCheckType_Anti_Spoof" +
                        "_Check\020\003\022\'\n#SystemCheckType_Face_Matching" +
                        "_check\020\004\022#\n\037SystemCheckType_SPBA_Validati" +
                        "on\020\005*i\n\021SystemCheckStatus\022\032\n\026SystemCheckS" +
                        "tatus_None\020\000\022\032\n\026SystemCheckStatus_Pass\020\001\022" +
                        "\034\n\030SystemCheckStatus_Failed\020\002BFZDsource.examp" +
                        "le/onboarding/merchant-api/backend/proto/" +
                        "protobuf/commonb\006proto3"
        };
        // Parses the data into a FileDescriptor. The empty dependency array means this file
        // imports no other descriptor, so no other descriptor holder has to load first. Malformed
        // data would make this call throw during class initialization, which would leave every
        // enum here unusable.
        descriptor = com.google.protobuf.Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new com.google.protobuf.Descriptors.FileDescriptor[]{
                        });
    }

    /**
     * Overload for the full registry. It exists so callers holding an ExtensionRegistry can use
     * the same call they use for the lite registry.
     */
    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistry registry) {
        // The cast selects the lite overload. ExtensionRegistry is a subtype of
        // ExtensionRegistryLite, so the same call without the cast would resolve back to this
        // method and recurse without end.
        registerAllExtensions(
                (com.google.protobuf.ExtensionRegistryLite) registry);
    }

    /**
     * The body is empty because this class declares only enums and no extension fields, so nothing
     * is added to the registry; calling it is harmless and order-independent.
     */
    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite registry) {
    }

    /**
     * Protobuf enum {@code protobuf.RejectReasonType}
     */
    public enum RejectReasonType
            implements com.google.protobuf.ProtocolMessageEnum {
        /**
         * <code>RejectReasonType_None = 0;</code>
         */
        RejectReasonType_None(0),
        /**
         * <code>RejectReasonType_System_Error = 1;</code>
         */
        RejectReasonType_System_Error(1),
        /**
         * <code>RejectReasonType_Field_Reject = 2;</code>
         */
        RejectReasonType_Field_Reject(2),
        /**
         * Sentinel placed after the three declared values, so its ordinal is 3 while theirs are 0
         * to 2. Its -1 is never handed out: getNumber throws for it, and forNumber(-1) gives null
         * rather than this constant.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>RejectReasonType_None = 0;</code>
         */
        public static final int RejectReasonType_None_VALUE = 0;
        /**
         * <code>RejectReasonType_System_Error = 1;</code>
         */
        public static final int RejectReasonType_System_Error_VALUE = 1;
        /**
         * <code>RejectReasonType_Field_Reject = 2;</code>
         */
        public static final int RejectReasonType_Field_Reject_VALUE = 2;

        /**
         * Returns the number stored by the constructor, which is the value written on the wire;
         * e.g. RejectReasonType_System_Error yields 1. Ordinals and numbers happen to coincide for
         * the three declared values here, but callers should still use this method and not
         * ordinal().
         */
        public final int getNumber() {
            // UNRECOGNIZED has no valid wire number, so the call is treated as a caller error
            // instead of leaking -1 into serialized data.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static RejectReasonType valueOf(int value) {
            // Same lookup as forNumber and kept for source compatibility; numbers outside 0 to 2
            // still give null, not UNRECOGNIZED.
            return forNumber(value);
        }

        /**
         * Converts a wire number to a constant by an exact match on the declared numbers; e.g. 2
         * gives RejectReasonType_Field_Reject and 3 falls to the default branch.
         */
        public static RejectReasonType forNumber(int value) {
            switch (value) {
                case 0:
                    return RejectReasonType_None;
                case 1:
                    return RejectReasonType_System_Error;
                case 2:
                    return RejectReasonType_Field_Reject;
                default:
                    // Every undeclared number, negative ones included, returns null, so a caller
                    // that reads numbers from outside must null-check before dereferencing.
                    return null;
            }
        }

        /**
         * Exposes the shared number-to-constant map that protobuf runtime code calls when it
         * handles this enum only through the EnumLite interfaces.
         */
        public static com.google.protobuf.Internal.EnumLiteMap<RejectReasonType>
        internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * Created once when the enum class initializes; it keeps no state and only delegates, so
         * it cannot give a different answer than forNumber.
         */
        private static final com.google.protobuf.Internal.EnumLiteMap<
                RejectReasonType> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<RejectReasonType>() {
                    // Returns null for unknown numbers exactly as forNumber does, which leaves the
                    // handling of unknown values to the caller.
                    public RejectReasonType findValueByNumber(int number) {
                        return RejectReasonType.forNumber(number);
                    }
                };

        /**
         * Maps a constant to its entry in the descriptor, which protobuf reflection uses for names
         * and options.
         */
        public final com.google.protobuf.Descriptors.EnumValueDescriptor
        getValueDescriptor() {
            // UNRECOGNIZED has no entry in the descriptor's value list, so the call fails fast
            // instead of indexing past the three real entries.
            if (this == UNRECOGNIZED) {
                throw new IllegalStateException(
                        "Can't get the descriptor of an unrecognized enum value.");
            }
            // Indexes the descriptor's values by ordinal, which holds only because the Java
            // constants are declared in the same order as the descriptor's values; e.g.
            // RejectReasonType_Field_Reject, ordinal 2, gets the third entry. Reordering the Java
            // constants would pair them with the wrong descriptors.
            return getDescriptor().getValues().get(ordinal());
        }

        /**
         * Instance form of the static getDescriptor, so code holding only a ProtocolMessageEnum
         * reference can still reach the enum type.
         */
        public final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptorForType() {
            return getDescriptor();
        }

        public static final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptor() {
            // Index 6 is this enum's position among the enums in the file descriptor, not its
            // place in this Java class, where it is declared first; the number must keep matching
            // the file order.
            return OnboardingRequest.getDescriptor().getEnumTypes().get(6);
        }

        /**
         * Cached result of values(), which would otherwise allocate a new array on every call; it
         * includes UNRECOGNIZED as its last element, at index 3.
         */
        private static final RejectReasonType[] VALUES = values();

        public static RejectReasonType valueOf(
                com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
            // Rejects a value descriptor from another enum type, since its index would otherwise
            // select an unrelated constant of this enum.
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            // An index of -1 marks a value descriptor outside the declared list, which is mapped
            // to UNRECOGNIZED instead of being used as an array index.
            if (desc.getIndex() == -1) {
                return UNRECOGNIZED;
            }
            // For declared values the descriptor index equals the ordinal, so index 1 returns
            // RejectReasonType_System_Error; the largest real index, 2, never reaches UNRECOGNIZED
            // at 3.
            return VALUES[desc.getIndex()];
        }

        /**
         * Wire number fixed at construction and never changed; it is -1 only for UNRECOGNIZED.
         */
        private final int value;

        private RejectReasonType(int value) {
            // Stores the number given in each constant declaration; enum constructors are
            // implicitly private, so no other code can create values.
            this.value = value;
        }

        // @@protoc_insertion_point(enum_scope:protobuf.RejectReasonType)
    }

    /**
     * <pre>
     *上传方式
     * </pre>
     * <p>
     * Protobuf enum {@code protobuf.MenuUploadToggle}
     */
    public enum MenuUploadToggle
            implements com.google.protobuf.ProtocolMessageEnum {
        /**
         * <code>MenuUploadToggle_None = 0;</code>
         */
        MenuUploadToggle_None(0),
        /**
         * <code>MenuUploadToggle_Upload_Manually = 1;</code>
         */
        MenuUploadToggle_Upload_Manually(1),
        /**
         * <code>MenuUploadToggle_Upload_By_Document = 2;</code>
         */
        MenuUploadToggle_Upload_By_Document(2),
        /**
         * Sentinel that follows the three declared toggles, so it takes ordinal 3. It never has a
         * usable number, and forNumber does not return it.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>MenuUploadToggle_None = 0;</code>
         */
        public static final int MenuUploadToggle_None_VALUE = 0;
        /**
         * <code>MenuUploadToggle_Upload_Manually = 1;</code>
         */
        public static final int MenuUploadToggle_Upload_Manually_VALUE = 1;
        /**
         * <code>MenuUploadToggle_Upload_By_Document = 2;</code>
         */
        public static final int MenuUploadToggle_Upload_By_Document_VALUE = 2;

        /**
         * Returns the wire number, e.g. 2 for MenuUploadToggle_Upload_By_Document; use this rather
         * than ordinal() when writing the value out.
         */
        public final int getNumber() {
            // Throws for the sentinel instead of returning -1, so an unknown toggle cannot be
            // serialized by accident.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static MenuUploadToggle valueOf(int value) {
            // Delegates to forNumber, so its null result for numbers other than 0, 1 and 2 is the
            // same.
            return forNumber(value);
        }

        /**
         * Looks up the toggle by exact number; e.g. 1 gives MenuUploadToggle_Upload_Manually.
         */
        public static MenuUploadToggle forNumber(int value) {
            switch (value) {
                case 0:
                    return MenuUploadToggle_None;
                case 1:
                    return MenuUploadToggle_Upload_Manually;
                case 2:
                    return MenuUploadToggle_Upload_By_Document;
                default:
                    // Numbers such as 3 or -1 give null here, not UNRECOGNIZED, so callers need a
                    // null check.
                    return null;
            }
        }

        /**
         * Accessor for the shared lookup map used by runtime code that works with enums
         * generically through EnumLiteMap.
         */
        public static com.google.protobuf.Internal.EnumLiteMap<MenuUploadToggle>
        internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * One stateless instance per class load that forwards to forNumber, so both lookups stay
         * consistent.
         */
        private static final com.google.protobuf.Internal.EnumLiteMap<
                MenuUploadToggle> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<MenuUploadToggle>() {
                    // The null result for unknown numbers passes through unchanged.
                    public MenuUploadToggle findValueByNumber(int number) {
                        return MenuUploadToggle.forNumber(number);
                    }
                };

        /**
         * Gives the reflection descriptor for this toggle.
         */
        public final com.google.protobuf.Descriptors.EnumValueDescriptor
        getValueDescriptor() {
            // The sentinel has no matching descriptor entry, so the call fails with
            // IllegalStateException.
            if (this == UNRECOGNIZED) {
                throw new IllegalStateException(
                        "Can't get the descriptor of an unrecognized enum value.");
            }
            // Ordinal-based lookup; it relies on the Java constants keeping the descriptor's
            // declaration order, so MenuUploadToggle_Upload_Manually at ordinal 1 gets the second
            // entry.
            return getDescriptor().getValues().get(ordinal());
        }

        /**
         * Lets generic code get the enum type from an instance.
         */
        public final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptorForType() {
            return getDescriptor();
        }

        public static final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptor() {
            // Position 5 among the file descriptor's enums; this differs from the class's own
            // order, so the index must follow the descriptor data, not the Java layout.
            return OnboardingRequest.getDescriptor().getEnumTypes().get(5);
        }

        /**
         * Cached copy of values() so that lookups by descriptor do not allocate; its last slot,
         * index 3, is UNRECOGNIZED.
         */
        private static final MenuUploadToggle[] VALUES = values();

        public static MenuUploadToggle valueOf(
                com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
            // Guards against value descriptors of another enum type, whose indexes mean nothing
            // here.
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            // A descriptor outside the declared list carries index -1 and maps to the sentinel.
            if (desc.getIndex() == -1) {
                return UNRECOGNIZED;
            }
            // For a matching descriptor the index equals the ordinal, e.g. index 2 gives
            // MenuUploadToggle_Upload_By_Document.
            return VALUES[desc.getIndex()];
        }

        /**
         * Holds the wire number passed to the constructor.
         */
        private final int value;

        /**
         * Records each toggle's number; only the constant declarations above call it.
         */
        private MenuUploadToggle(int value) {
            this.value = value;
        }

        // @@protoc_insertion_point(enum_scope:protobuf.MenuUploadToggle)
    }

    /**
     * <pre>
     *请求的账户类型（email or shopee账号）
     * </pre>
     * <p>
     * Protobuf enum {@code protobuf.RequesterAccountType}
     */
    public enum RequesterAccountType
            implements com.google.protobuf.ProtocolMessageEnum {
        /**
         * <code>RequesterAccountType_None = 0;</code>
         */
        RequesterAccountType_None(0),
        /**
         * <code>RequesterAccountType_Email = 1;</code>
         */
        RequesterAccountType_Email(1),
        /**
         * <code>RequesterAccountType_Shpopee_Account = 2;</code>
         */
        RequesterAccountType_Shpopee_Account(2),
        /**
         * Sentinel after the three declared account types, at ordinal 3; it is not produced by
         * forNumber and has no number.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>RequesterAccountType_None = 0;</code>
         */
        public static final int RequesterAccountType_None_VALUE = 0;
        /**
         * <code>RequesterAccountType_Email = 1;</code>
         */
        public static final int RequesterAccountType_Email_VALUE = 1;
        /**
         * <code>RequesterAccountType_Shpopee_Account = 2;</code>
         */
        public static final int RequesterAccountType_Shpopee_Account_VALUE = 2;

        /**
         * Returns the stored wire number, e.g. 1 for RequesterAccountType_Email.
         */
        public final int getNumber() {
            // Throws for the sentinel so that -1 never reaches serialized output.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static RequesterAccountType valueOf(int value) {
            // Kept for older callers; forwards to forNumber with the same null result for unknown
            // numbers.
            return forNumber(value);
        }

        /**
         * Exact match on 0, 1 or 2; e.g. 0 gives RequesterAccountType_None.
         */
        public static RequesterAccountType forNumber(int value) {
            switch (value) {
                case 0:
                    return RequesterAccountType_None;
                case 1:
                    return RequesterAccountType_Email;
                case 2:
                    return RequesterAccountType_Shpopee_Account;
                default:
                    // Any other number gives null, so data with an undeclared account type has to
                    // be null-checked by the caller.
                    return null;
            }
        }

        /**
         * Returns the shared map that runtime code uses for number lookups on this enum.
         */
        public static com.google.protobuf.Internal.EnumLiteMap<RequesterAccountType>
        internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * Stateless delegate created once; it cannot differ from forNumber.
         */
        private static final com.google.protobuf.Internal.EnumLiteMap<
                RequesterAccountType> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<RequesterAccountType>() {
                    // Passes through forNumber's null for unknown numbers.
                    public RequesterAccountType findValueByNumber(int number) {
                        return RequesterAccountType.forNumber(number);
                    }
                };

        /**
         * Reflection view of a single account type constant.
         */
        public final com.google.protobuf.Descriptors.EnumValueDescriptor
        getValueDescriptor() {
            // The sentinel has no descriptor entry, so this fails fast.
            if (this == UNRECOGNIZED) {
                throw new IllegalStateException(
                        "Can't get the descriptor of an unrecognized enum value.");
            }
            // Uses ordinal as the descriptor index; e.g. RequesterAccountType_Email, ordinal 1,
            // gets the second entry, which holds only while the Java order matches the
            // descriptor's.
            return getDescriptor().getValues().get(ordinal());
        }

        /**
         * Instance accessor for the enum type, used through the ProtocolMessageEnum interface.
         */
        public final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptorForType() {
            return getDescriptor();
        }

        public static final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptor() {
            // Position 4 among the enums in the file descriptor; it must stay in step with the
            // descriptor data's order.
            return OnboardingRequest.getDescriptor().getEnumTypes().get(4);
        }

        /**
         * Avoids a fresh values() array on each descriptor lookup; index 3 holds UNRECOGNIZED.
         */
        private static final RequesterAccountType[] VALUES = values();

        public static RequesterAccountType valueOf(
                com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
            // A descriptor from a different enum type is rejected, because its index would select
            // the wrong constant here.
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            // Index -1 marks a descriptor outside the declared values, which becomes the sentinel.
            if (desc.getIndex() == -1) {
                return UNRECOGNIZED;
            }
            // Descriptor index and ordinal agree for declared values, so index 0 returns
            // RequesterAccountType_None.
            return VALUES[desc.getIndex()];
        }

        /**
         * Wire number for the constant; -1 only for the sentinel.
         */
        private final int value;

        /**
         * Stores the number from each constant declaration.
         */
        private RequesterAccountType(int value) {
            this.value = value;
        }

        // @@protoc_insertion_point(enum_scope:protobuf.RequesterAccountType)
    }

    /**
     * Protobuf enum {@code protobuf.OnboardingRequestOperationType}
     */
    public enum OnboardingRequestOperationType
            implements com.google.protobuf.ProtocolMessageEnum {
        /**
         * <code>OnboardingRequestOperationType_None = 0;</code>
         */
        OnboardingRequestOperationType_None(0),
        /**
         * <code>OnboardingRequestOperationType_Submit = 1;</code>
         */
        OnboardingRequestOperationType_Submit(1),
        /**
         * <code>OnboardingRequestOperationType_Cancel = 2;</code>
         */
        OnboardingRequestOperationType_Cancel(2),
        /**
         * <code>OnboardingRequestOperationType_Reject = 3;</code>
         */
        OnboardingRequestOperationType_Reject(3),
        /**
         * <code>OnboardingRequestOperationType_Resubmit = 4;</code>
         */
        OnboardingRequestOperationType_Resubmit(4),
        /**
         * <code>OnboardingRequestOperationType_Approved = 5;</code>
         */
        OnboardingRequestOperationType_Approved(5),
        /**
         * <code>OnboardingRequestOperationType_Close = 6;</code>
         */
        OnboardingRequestOperationType_Close(6),
        /**
         * <code>OnboardingRequestOperationType_Save_Draft = 7;</code>
         */
        OnboardingRequestOperationType_Save_Draft(7),
        /**
         * <code>OnboardingRequestOperationType_Assign_Reviewer = 8;</code>
         */
        OnboardingRequestOperationType_Assign_Reviewer(8),
        /**
         * <code>OnboardingRequestOperationType_Approved_Case = 9;</code>
         */
        OnboardingRequestOperationType_Approved_Case(9),
        /**
         * <code>OnboardingRequestOperationType_Reject_Case = 10;</code>
         */
        OnboardingRequestOperationType_Reject_Case(10),
        /**
         * <pre>
         * 回收
         * </pre>
         * <p>
         * <code>OnboardingRequestOperationType_Recycle = 11;</code>
         */
        OnboardingRequestOperationType_Recycle(11),
        /**
         * <code>OnboardingRequestOperationType_Stop_Case = 12;</code>
         */
        OnboardingRequestOperationType_Stop_Case(12),
        /**
         * <code>OnboardingRequestOperationType_Review_Request = 13;</code>
         */
        OnboardingRequestOperationType_Review_Request(13),
        /**
         * <pre>
         * 手动分派：未分派任务申请，人工分派
         * </pre>
         * <p>
         * <code>OnboardingRequestOperationType_Manually_Assign_Reviewer = 14;</code>
         */
        OnboardingRequestOperationType_Manually_Assign_Reviewer(14),
        /**
         * <pre>
         * 手动重新分派：已分派申请，人工重新分派
         * </pre>
         * <p>
         * <code>OnboardingRequestOperationType_Manually_ReAssign_Reviewer = 15;</code>
         */
        OnboardingRequestOperationType_Manually_ReAssign_Reviewer(15),
        /**
         * <pre>
         * 手动取消分派，人工取消分派
         * </pre>
         * <p>
         * <code>OnboardingRequestOperationType_Manually_UnAssign_Reviewer = 16;</code>
         */
        OnboardingRequestOperationType_Manually_UnAssign_Reviewer(16),
        /**
         * Sentinel after the seventeen declared operations, so its ordinal is 17 and the real
         * operations have ordinals 0 to 16, equal to their numbers.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>OnboardingRequestOperationType_None = 0;</code>
         */
        public static final int OnboardingRequestOperationType_None_VALUE = 0;
        /**
         * <code>OnboardingRequestOperationType_Submit = 1;</code>
         */
        public static final int OnboardingRequestOperationType_Submit_VALUE = 1;
        /**
         * <code>OnboardingRequestOperationType_Cancel = 2;</code>
         */
        public static final int OnboardingRequestOperationType_Cancel_VALUE = 2;
        /**
         * <code>OnboardingRequestOperationType_Reject = 3;</code>
         */
        public static final int OnboardingRequestOperationType_Reject_VALUE = 3;
        /**
         * <code>OnboardingRequestOperationType_Resubmit = 4;</code>
         */
        public static final int OnboardingRequestOperationType_Resubmit_VALUE = 4;
        /**
         * <code>OnboardingRequestOperationType_Approved = 5;</code>
         */
        public static final int OnboardingRequestOperationType_Approved_VALUE = 5;
        /**
         * <code>OnboardingRequestOperationType_Close = 6;</code>
         */
        public static final int OnboardingRequestOperationType_Close_VALUE = 6;
        /**
         * <code>OnboardingRequestOperationType_Save_Draft = 7;</code>
         */
        public static final int OnboardingRequestOperationType_Save_Draft_VALUE = 7;
        /**
         * <code>OnboardingRequestOperationType_Assign_Reviewer = 8;</code>
         */
        public static final int OnboardingRequestOperationType_Assign_Reviewer_VALUE = 8;
        /**
         * <code>OnboardingRequestOperationType_Approved_Case = 9;</code>
         */
        public static final int OnboardingRequestOperationType_Approved_Case_VALUE = 9;
        /**
         * <code>OnboardingRequestOperationType_Reject_Case = 10;</code>
         */
        public static final int OnboardingRequestOperationType_Reject_Case_VALUE = 10;
        /**
         * <pre>
         * 回收
         * </pre>
         * <p>
         * <code>OnboardingRequestOperationType_Recycle = 11;</code>
         */
        public static final int OnboardingRequestOperationType_Recycle_VALUE = 11;
        /**
         * <code>OnboardingRequestOperationType_Stop_Case = 12;</code>
         */
        public static final int OnboardingRequestOperationType_Stop_Case_VALUE = 12;
        /**
         * <code>OnboardingRequestOperationType_Review_Request = 13;</code>
         */
        public static final int OnboardingRequestOperationType_Review_Request_VALUE = 13;
        /**
         * <pre>
         * 手动分派：未分派任务申请，人工分派
         * </pre>
         * <p>
         * <code>OnboardingRequestOperationType_Manually_Assign_Reviewer = 14;</code>
         */
        public static final int OnboardingRequestOperationType_Manually_Assign_Reviewer_VALUE = 14;
        /**
         * <pre>
         * 手动重新分派：已分派申请，人工重新分派
         * </pre>
         * <p>
         * <code>OnboardingRequestOperationType_Manually_ReAssign_Reviewer = 15;</code>
         */
        public static final int OnboardingRequestOperationType_Manually_ReAssign_Reviewer_VALUE = 15;
        /**
         * <pre>
         * 手动取消分派，人工取消分派
         * </pre>
         * <p>
         * <code>OnboardingRequestOperationType_Manually_UnAssign_Reviewer = 16;</code>
         */
        public static final int OnboardingRequestOperationType_Manually_UnAssign_Reviewer_VALUE = 16;

        /**
         * Returns the wire number, e.g. 8 for OnboardingRequestOperationType_Assign_Reviewer and
         * 16 for OnboardingRequestOperationType_Manually_UnAssign_Reviewer.
         */
        public final int getNumber() {
            // The sentinel has no number to report, so this throws instead of returning -1.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static OnboardingRequestOperationType valueOf(int value) {
            // Same as forNumber, so numbers above 16 or below 0 still yield null.
            return forNumber(value);
        }

        /**
         * Maps a wire number to an operation by exact match over 0 to 16; each number appears
         * once, so no two cases share a constant.
         */
        public static OnboardingRequestOperationType forNumber(int value) {
            switch (value) {
                // Zero is the default value of a proto3 enum field, so a field that was never set
                // decodes to OnboardingRequestOperationType_None.
                case 0:
                    return OnboardingRequestOperationType_None;
                case 1:
                    return OnboardingRequestOperationType_Submit;
                case 2:
                    return OnboardingRequestOperationType_Cancel;
                case 3:
                    return OnboardingRequestOperationType_Reject;
                case 4:
                    return OnboardingRequestOperationType_Resubmit;
                case 5:
                    return OnboardingRequestOperationType_Approved;
                case 6:
                    return OnboardingRequestOperationType_Close;
                case 7:
                    return OnboardingRequestOperationType_Save_Draft;
                case 8:
                    return OnboardingRequestOperationType_Assign_Reviewer;
                // Numbers 9 and 10 are case-level approve and reject operations, separate from 5
                // and 3; a caller matching on outcome has to handle both pairs.
                case 9:
                    return OnboardingRequestOperationType_Approved_Case;
                case 10:
                    return OnboardingRequestOperationType_Reject_Case;
                case 11:
                    return OnboardingRequestOperationType_Recycle;
                case 12:
                    return OnboardingRequestOperationType_Stop_Case;
                case 13:
                    return OnboardingRequestOperationType_Review_Request;
                // Numbers 14 to 16 are three distinct manual reviewer operations; e.g. 15 maps to
                // the re-assign form, not to the plain assign at 14.
                case 14:
                    return OnboardingRequestOperationType_Manually_Assign_Reviewer;
                case 15:
                    return OnboardingRequestOperationType_Manually_ReAssign_Reviewer;
                case 16:
                    return OnboardingRequestOperationType_Manually_UnAssign_Reviewer;
                default:
                    // Anything outside 0 to 16, e.g. 17, gives null rather than the sentinel.
                    return null;
            }
        }

        /**
         * Exposes the shared lookup map that runtime code uses for this enum.
         */
        public static com.google.protobuf.Internal.EnumLiteMap<OnboardingRequestOperationType>
        internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * Created once; it only forwards to forNumber, so the two cannot disagree.
         */
        private static final com.google.protobuf.Internal.EnumLiteMap<
                OnboardingRequestOperationType> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<OnboardingRequestOperationType>() {
                    // Unknown numbers come back as null from forNumber and are returned unchanged.
                    public OnboardingRequestOperationType findValueByNumber(int number) {
                        return OnboardingRequestOperationType.forNumber(number);
                    }
                };

        /**
         * Reflection descriptor for one operation.
         */
        public final com.google.protobuf.Descriptors.EnumValueDescriptor
        getValueDescriptor() {
            // The sentinel is absent from the descriptor's values, so the call fails fast.
            if (this == UNRECOGNIZED) {
                throw new IllegalStateException(
                        "Can't get the descriptor of an unrecognized enum value.");
            }
            // Indexes by ordinal; OnboardingRequestOperationType_Recycle has ordinal 11 and gets
            // the twelfth entry, so the Java constants must stay in the descriptor's order.
            return getDescriptor().getValues().get(ordinal());
        }

        /**
         * Instance route to the static descriptor, used by generic reflection code.
         */
        public final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptorForType() {
            return getDescriptor();
        }

        public static final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptor() {
            // Position 3 among the enums in the file descriptor; inserting or moving enums in that
            // data would change this index.
            return OnboardingRequest.getDescriptor().getEnumTypes().get(3);
        }

        /**
         * Cached values() array of length 18, whose final slot, 17, is the sentinel; it spares an
         * allocation on each lookup.
         */
        private static final OnboardingRequestOperationType[] VALUES = values();

        public static OnboardingRequestOperationType valueOf(
                com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
            // Descriptors from another enum type are refused, because their index would select an
            // unrelated operation.
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            // Index -1 marks a value descriptor outside the declared list and maps to the
            // sentinel.
            if (desc.getIndex() == -1) {
                return UNRECOGNIZED;
            }
            // Declared descriptors have indexes 0 to 16, so the lookup never lands on the sentinel
            // at 17; e.g. index 7 gives OnboardingRequestOperationType_Save_Draft.
            return VALUES[desc.getIndex()];
        }

        /**
         * Wire number fixed when the constant is created.
         */
        private final int value;

        /**
         * Stores each operation's number from its declaration.
         */
        private OnboardingRequestOperationType(int value) {
            this.value = value;
        }

        // @@protoc_insertion_point(enum_scope:protobuf.OnboardingRequestOperationType)
    }

    /**
     * <pre>
     * self onboarding 过程状态值
     * </pre>
     * <p>
     * Protobuf enum {@code protobuf.UserOnboardingRequestStatus}
     */
    public enum UserOnboardingRequestStatus
            implements com.google.protobuf.ProtocolMessageEnum {
        /**
         * <code>UserOnboardingRequestStatus_Unknown = 0;</code>
         */
        UserOnboardingRequestStatus_Unknown(0),
        /**
         * <pre>
         *无申请
         * </pre>
         * <p>
         * <code>UserOnboardingRequestStatus_NoRequest = 1;</code>
         */
        UserOnboardingRequestStatus_NoRequest(1),
        /**
         * <pre>
         *有申请
         * </pre>
         * <p>
         * <code>UserOnboardingRequestStatus_HaveRequest = 2;</code>
         */
        UserOnboardingRequestStatus_HaveRequest(2),
        /**
         * Sentinel after the three declared statuses, at ordinal 3; forNumber never returns it.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>UserOnboardingRequestStatus_Unknown = 0;</code>
         */
        public static final int UserOnboardingRequestStatus_Unknown_VALUE = 0;
        /**
         * <pre>
         *无申请
         * </pre>
         * <p>
         * <code>UserOnboardingRequestStatus_NoRequest = 1;</code>
         */
        public static final int UserOnboardingRequestStatus_NoRequest_VALUE = 1;
        /**
         * <pre>
         *有申请
         * </pre>
         * <p>
         * <code>UserOnboardingRequestStatus_HaveRequest = 2;</code>
         */
        public static final int UserOnboardingRequestStatus_HaveRequest_VALUE = 2;

        /**
         * Returns the wire number, e.g. 2 for UserOnboardingRequestStatus_HaveRequest.
         */
        public final int getNumber() {
            // Fails for the sentinel, whose -1 is not a real protobuf value.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static UserOnboardingRequestStatus valueOf(int value) {
            // Forwards to forNumber, with the same null result for undeclared numbers.
            return forNumber(value);
        }

        /**
         * Exact lookup over 0, 1 and 2.
         */
        public static UserOnboardingRequestStatus forNumber(int value) {
            switch (value) {
                case 0:
                    // Zero is what an unset proto3 field decodes to, so an absent status reads as
                    // UserOnboardingRequestStatus_Unknown rather than as null.
                    return UserOnboardingRequestStatus_Unknown;
                case 1:
                    return UserOnboardingRequestStatus_NoRequest;
                case 2:
                    return UserOnboardingRequestStatus_HaveRequest;
                default:
                    // Undeclared numbers such as 3 give null, so callers must tell a missing
                    // mapping apart from the Unknown constant.
                    return null;
            }
        }

        /**
         * Returns the shared map for number lookups on this enum.
         */
        public static com.google.protobuf.Internal.EnumLiteMap<UserOnboardingRequestStatus>
        internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * Stateless forwarding map built once per class load.
         */
        private static final com.google.protobuf.Internal.EnumLiteMap<
                UserOnboardingRequestStatus> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<UserOnboardingRequestStatus>() {
                    // Returns forNumber's result unchanged, including null.
                    public UserOnboardingRequestStatus findValueByNumber(int number) {
                        return UserOnboardingRequestStatus.forNumber(number);
                    }
                };

        /**
         * Reflection descriptor for one status value.
         */
        public final com.google.protobuf.Descriptors.EnumValueDescriptor
        getValueDescriptor() {
            // The sentinel has no descriptor entry, so this throws.
            if (this == UNRECOGNIZED) {
                throw new IllegalStateException(
                        "Can't get the descriptor of an unrecognized enum value.");
            }
            // Ordinal lookup: UserOnboardingRequestStatus_NoRequest, ordinal 1, maps to the second
            // descriptor value; this depends on keeping the Java and descriptor orders aligned.
            return getDescriptor().getValues().get(ordinal());
        }

        /**
         * Instance accessor for the enum type.
         */
        public final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptorForType() {
            return getDescriptor();
        }

        public static final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptor() {
            // Position 2 among the file descriptor's enums, which is not where this enum sits in
            // the Java class.
            return OnboardingRequest.getDescriptor().getEnumTypes().get(2);
        }

        /**
         * Cached values() so lookups do not allocate; slot 3 holds the sentinel.
         */
        private static final UserOnboardingRequestStatus[] VALUES = values();

        public static UserOnboardingRequestStatus valueOf(
                com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
            // Refuses a value descriptor from another enum type.
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            // A descriptor whose index is -1 is outside the declared values and becomes the
            // sentinel.
            if (desc.getIndex() == -1) {
                return UNRECOGNIZED;
            }
            // Index equals ordinal for declared values; e.g. 2 gives
            // UserOnboardingRequestStatus_HaveRequest.
            return VALUES[desc.getIndex()];
        }

        /**
         * Wire number for the constant.
         */
        private final int value;

        /**
         * Records the number from each declaration.
         */
        private UserOnboardingRequestStatus(int value) {
            this.value = value;
        }

        // @@protoc_insertion_point(enum_scope:protobuf.UserOnboardingRequestStatus)
    }

    /**
     * Protobuf enum {@code protobuf.OnboardingRequestStatus}
     */
    public enum OnboardingRequestStatus
            implements com.google.protobuf.ProtocolMessageEnum {
        /**
         * <code>OnboardingRequestStatus_None = 0;</code>
         */
        OnboardingRequestStatus_None(0),
        /**
         * <pre>
         * 待提交
         * </pre>
         * <p>
         * <code>OnboardingRequestStatus_First_Draft = 1;</code>
         */
        OnboardingRequestStatus_First_Draft(1),
        /**
         * <code>OnboardingRequestStatus_In_Flow = 2;</code>
         */
        OnboardingRequestStatus_In_Flow(2),
        /**
         * <code>OnboardingRequestStatus_Retrieved_Draft = 3;</code>
         */
        OnboardingRequestStatus_Retrieved_Draft(3),
        /**
         * <pre>
         * 通过
         * </pre>
         * <p>
         * <code>OnboardingRequestStatus_Approved = 4;</code>
         */
        OnboardingRequestStatus_Approved(4),
        /**
         * <code>OnboardingRequestStatus_Close = 5;</code>
         */
        OnboardingRequestStatus_Close(5),
        /**
         * <pre>
         * 状态码删除，标为删除
         * </pre>
         * <p>
         * <code>OnboardingRequestStatus_Delete = 6;</code>
         */
        OnboardingRequestStatus_Delete(6),
        /**
         * Sentinel after the seven declared statuses; its ordinal is 7 and the declared statuses
         * keep ordinals equal to their numbers 0 to 6.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>OnboardingRequestStatus_None = 0;</code>
         */
        public static final int OnboardingRequestStatus_None_VALUE = 0;
        /**
         * <pre>
         * 待提交
         * </pre>
         * <p>
         * <code>OnboardingRequestStatus_First_Draft = 1;</code>
         */
        public static final int OnboardingRequestStatus_First_Draft_VALUE = 1;
        /**
         * <code>OnboardingRequestStatus_In_Flow = 2;</code>
         */
        public static final int OnboardingRequestStatus_In_Flow_VALUE = 2;
        /**
         * <code>OnboardingRequestStatus_Retrieved_Draft = 3;</code>
         */
        public static final int OnboardingRequestStatus_Retrieved_Draft_VALUE = 3;
        /**
         * <pre>
         * 通过
         * </pre>
         * <p>
         * <code>OnboardingRequestStatus_Approved = 4;</code>
         */
        public static final int OnboardingRequestStatus_Approved_VALUE = 4;
        /**
         * <code>OnboardingRequestStatus_Close = 5;</code>
         */
        public static final int OnboardingRequestStatus_Close_VALUE = 5;
        /**
         * <pre>
         * 状态码删除，标为删除
         * </pre>
         * <p>
         * <code>OnboardingRequestStatus_Delete = 6;</code>
         */
        public static final int OnboardingRequestStatus_Delete_VALUE = 6;

        /**
         * Returns the stored number, e.g. 4 for OnboardingRequestStatus_Approved and 6 for
         * OnboardingRequestStatus_Delete.
         */
        public final int getNumber() {
            // Throws for the sentinel, so an unknown status cannot be written out as -1.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static OnboardingRequestStatus valueOf(int value) {
            // Deprecated alias of forNumber with identical results.
            return forNumber(value);
        }

        /**
         * Maps a stored number to a status by exact match.
         */
        public static OnboardingRequestStatus forNumber(int value) {
            switch (value) {
                case 0:
                    // An unset proto3 status field decodes to 0, which lands here as
                    // OnboardingRequestStatus_None.
                    return OnboardingRequestStatus_None;
                case 1:
                    return OnboardingRequestStatus_First_Draft;
                case 2:
                    return OnboardingRequestStatus_In_Flow;
                case 3:
                    // Number 3 is a separate draft state from 1; code that tests for draft
                    // requests must check both OnboardingRequestStatus_First_Draft and
                    // OnboardingRequestStatus_Retrieved_Draft.
                    return OnboardingRequestStatus_Retrieved_Draft;
                case 4:
                    return OnboardingRequestStatus_Approved;
                case 5:
                    return OnboardingRequestStatus_Close;
                case 6:
                    return OnboardingRequestStatus_Delete;
                default:
                    // Numbers past 6 or below 0 give null, not the sentinel.
                    return null;
            }
        }

        /**
         * Shared lookup map for runtime code.
         */
        public static com.google.protobuf.Internal.EnumLiteMap<OnboardingRequestStatus>
        internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * Built once; it forwards every call to forNumber.
         */
        private static final com.google.protobuf.Internal.EnumLiteMap<
                OnboardingRequestStatus> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<OnboardingRequestStatus>() {
                    // Unknown numbers produce null here as well.
                    public OnboardingRequestStatus findValueByNumber(int number) {
                        return OnboardingRequestStatus.forNumber(number);
                    }
                };

        /**
         * Reflection descriptor for a status.
         */
        public final com.google.protobuf.Descriptors.EnumValueDescriptor
        getValueDescriptor() {
            // No descriptor exists for the sentinel, so the call fails.
            if (this == UNRECOGNIZED) {
                throw new IllegalStateException(
                        "Can't get the descriptor of an unrecognized enum value.");
            }
            // Uses ordinal as the index; OnboardingRequestStatus_Close, ordinal 5, gets the sixth
            // entry, which holds only while declaration orders match.
            return getDescriptor().getValues().get(ordinal());
        }

        /**
         * Instance accessor delegating to the static descriptor.
         */
        public final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptorForType() {
            return getDescriptor();
        }

        public static final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptor() {
            // Position 1 among the enums in the file descriptor data.
            return OnboardingRequest.getDescriptor().getEnumTypes().get(1);
        }

        /**
         * Cached array of eight constants, the sentinel in slot 7, kept so lookups do not
         * allocate.
         */
        private static final OnboardingRequestStatus[] VALUES = values();

        public static OnboardingRequestStatus valueOf(
                com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
            // Rejects value descriptors belonging to other enums.
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            // Index -1 means the descriptor is not a declared value; it maps to the sentinel.
            if (desc.getIndex() == -1) {
                return UNRECOGNIZED;
            }
            // Declared indexes run 0 to 6 and equal the ordinals, e.g. 2 gives
            // OnboardingRequestStatus_In_Flow.
            return VALUES[desc.getIndex()];
        }

        /**
         * Wire number set at construction.
         */
        private final int value;

        /**
         * Stores each status's number.
         */
        private OnboardingRequestStatus(int value) {
            this.value = value;
        }

        // @@protoc_insertion_point(enum_scope:protobuf.OnboardingRequestStatus)
    }

    /**
     * <pre>
     * self-onboarding类型 0:无;1:onboarding new merchant;2:add new service;3:add new store
     * </pre>
     * <p>
     * Protobuf enum {@code protobuf.OnboardingRequestType}
     */
    public enum OnboardingRequestType
            implements com.google.protobuf.ProtocolMessageEnum {
        /**
         * <code>OnboardingRequestType_None = 0;</code>
         */
        OnboardingRequestType_None(0),
        /**
         * <code>OnboardingRequestType_Onboard_New_Merchant = 1;</code>
         */
        OnboardingRequestType_Onboard_New_Merchant(1),
        /**
         * <code>OnboardingRequestType_Add_New_Service = 2;</code>
         */
        OnboardingRequestType_Add_New_Service(2),
        /**
         * <code>OnboardingRequestType_Add_New_Store = 3;</code>
         */
        OnboardingRequestType_Add_New_Store(3),
        /**
         * <code>OnboardingRequestType_Partner_Self_Onboard = 4;</code>
         */
        OnboardingRequestType_Partner_Self_Onboard(4),
        /**
         * Sentinel after the five declared request types, at ordinal 5; it has no wire number.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>OnboardingRequestType_None = 0;</code>
         */
        public static final int OnboardingRequestType_None_VALUE = 0;
        /**
         * <code>OnboardingRequestType_Onboard_New_Merchant = 1;</code>
         */
        public static final int OnboardingRequestType_Onboard_New_Merchant_VALUE = 1;
        /**
         * <code>OnboardingRequestType_Add_New_Service = 2;</code>
         */
        public static final int OnboardingRequestType_Add_New_Service_VALUE = 2;
        /**
         * <code>OnboardingRequestType_Add_New_Store = 3;</code>
         */
        public static final int OnboardingRequestType_Add_New_Store_VALUE = 3;
        /**
         * <code>OnboardingRequestType_Partner_Self_Onboard = 4;</code>
         */
        public static final int OnboardingRequestType_Partner_Self_Onboard_VALUE = 4;

        /**
         * Returns the wire number, e.g. 4 for OnboardingRequestType_Partner_Self_Onboard.
         */
        public final int getNumber() {
            // The sentinel cannot be serialized, so this throws.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static OnboardingRequestType valueOf(int value) {
            // Forwards to forNumber; numbers outside 0 to 4 still give null.
            return forNumber(value);
        }

        /**
         * Exact-match lookup over the five declared numbers.
         */
        public static OnboardingRequestType forNumber(int value) {
            switch (value) {
                case 0:
                    // An unset proto3 field decodes to 0 and therefore to
                    // OnboardingRequestType_None.
                    return OnboardingRequestType_None;
                case 1:
                    return OnboardingRequestType_Onboard_New_Merchant;
                case 2:
                    return OnboardingRequestType_Add_New_Service;
                case 3:
                    return OnboardingRequestType_Add_New_Store;
                case 4:
                    return OnboardingRequestType_Partner_Self_Onboard;
                default:
                    // Numbers such as 5 give null, so callers must handle request types that this
                    // code does not declare.
                    return null;
            }
        }

        /**
         * Shared lookup map for generic runtime use.
         */
        public static com.google.protobuf.Internal.EnumLiteMap<OnboardingRequestType>
        internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * Created once; it only calls forNumber.
         */
        private static final com.google.protobuf.Internal.EnumLiteMap<
                OnboardingRequestType> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<OnboardingRequestType>() {
                    // Null from forNumber is passed through unchanged.
                    public OnboardingRequestType findValueByNumber(int number) {
                        return OnboardingRequestType.forNumber(number);
                    }
                };

        /**
         * Reflection descriptor for a request type.
         */
        public final com.google.protobuf.Descriptors.EnumValueDescriptor
        getValueDescriptor() {
            // The sentinel is missing from the descriptor values, so this fails fast.
            if (this == UNRECOGNIZED) {
                throw new IllegalStateException(
                        "Can't get the descriptor of an unrecognized enum value.");
            }
            // Looks up by ordinal; OnboardingRequestType_Add_New_Store, ordinal 3, gets the fourth
            // entry.
            return getDescriptor().getValues().get(ordinal());
        }

        /**
         * Instance form of the static descriptor accessor.
         */
        public final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptorForType() {
            return getDescriptor();
        }

        public static final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptor() {
            // Position 0: this enum is the first one declared in the file descriptor data, even
            // though it appears well down in this Java class.
            return OnboardingRequest.getDescriptor().getEnumTypes().get(0);
        }

        /**
         * Cached values(); slot 5 is the sentinel.
         */
        private static final OnboardingRequestType[] VALUES = values();

        public static OnboardingRequestType valueOf(
                com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
            // A descriptor from another enum type is rejected so that its index cannot pick a
            // wrong constant.
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            // Index -1 maps to the sentinel.
            if (desc.getIndex() == -1) {
                return UNRECOGNIZED;
            }
            // For declared values index equals ordinal, e.g. 1 gives
            // OnboardingRequestType_Onboard_New_Merchant.
            return VALUES[desc.getIndex()];
        }

        /**
         * Stored wire number.
         */
        private final int value;

        /**
         * Saves each request type's number.
         */
        private OnboardingRequestType(int value) {
            this.value = value;
        }

        // @@protoc_insertion_point(enum_scope:protobuf.OnboardingRequestType)
    }

    /**
     * <pre>
     * 当前审核环节
     * </pre>
     * <p>
     * Protobuf enum {@code protobuf.ReviewNodeType}
     */
    public enum ReviewNodeType
            implements com.google.protobuf.ProtocolMessageEnum {
        /**
         * <code>ReviewNodeType_None = 0;</code>
         */
        ReviewNodeType_None(0),
        /**
         * <code>ReviewNodeType_Level1 = 1;</code>
         */
        ReviewNodeType_Level1(1),
        /**
         * <code>ReviewNodeType_Level2 = 2;</code>
         */
        ReviewNodeType_Level2(2),
        /**
         * <code>ReviewNodeType_Level3 = 3;</code>
         */
        ReviewNodeType_Level3(3),
        /**
         * Sentinel after the four declared review levels, at ordinal 4.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>ReviewNodeType_None = 0;</code>
         */
        public static final int ReviewNodeType_None_VALUE = 0;
        /**
         * <code>ReviewNodeType_Level1 = 1;</code>
         */
        public static final int ReviewNodeType_Level1_VALUE = 1;
        /**
         * <code>ReviewNodeType_Level2 = 2;</code>
         */
        public static final int ReviewNodeType_Level2_VALUE = 2;
        /**
         * <code>ReviewNodeType_Level3 = 3;</code>
         */
        public static final int ReviewNodeType_Level3_VALUE = 3;

        /**
         * Returns the number, e.g. 3 for ReviewNodeType_Level3.
         */
        public final int getNumber() {
            // Throws for the sentinel rather than returning -1.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static ReviewNodeType valueOf(int value) {
            // Alias of forNumber; numbers outside 0 to 3 give null.
            return forNumber(value);
        }

        /**
         * Exact lookup over 0 to 3.
         */
        public static ReviewNodeType forNumber(int value) {
            switch (value) {
                case 0:
                    // Zero, the proto3 default, means no review level was set.
                    return ReviewNodeType_None;
                case 1:
                    return ReviewNodeType_Level1;
                case 2:
                    return ReviewNodeType_Level2;
                case 3:
                    return ReviewNodeType_Level3;
                default:
                    // Numbers such as 4 give null, not the sentinel.
                    return null;
            }
        }

        /**
         * Shared map for runtime number lookups.
         */
        public static com.google.protobuf.Internal.EnumLiteMap<ReviewNodeType>
        internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * Stateless forwarder built once.
         */
        private static final com.google.protobuf.Internal.EnumLiteMap<
                ReviewNodeType> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<ReviewNodeType>() {
                    // Passes forNumber's null for unknown numbers through unchanged.
                    public ReviewNodeType findValueByNumber(int number) {
                        return ReviewNodeType.forNumber(number);
                    }
                };

        /**
         * Reflection descriptor for a review level.
         */
        public final com.google.protobuf.Descriptors.EnumValueDescriptor
        getValueDescriptor() {
            // The sentinel has no descriptor entry.
            if (this == UNRECOGNIZED) {
                throw new IllegalStateException(
                        "Can't get the descriptor of an unrecognized enum value.");
            }
            // Ordinal lookup; ReviewNodeType_Level2, ordinal 2, gets the third entry.
            return getDescriptor().getValues().get(ordinal());
        }

        /**
         * Instance accessor for the enum type.
         */
        public final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptorForType() {
            return getDescriptor();
        }

        public static final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptor() {
            // Position 16 among the file descriptor's enums; this index is tied to the descriptor
            // data, not to the Java class.
            return OnboardingRequest.getDescriptor().getEnumTypes().get(16);
        }

        /**
         * Cached values() with the sentinel in slot 4.
         */
        private static final ReviewNodeType[] VALUES = values();

        public static ReviewNodeType valueOf(
                com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
            // Refuses value descriptors of other enum types.
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            // Index -1 maps to the sentinel.
            if (desc.getIndex() == -1) {
                return UNRECOGNIZED;
            }
            // Index equals ordinal for declared levels; e.g. 1 gives ReviewNodeType_Level1.
            return VALUES[desc.getIndex()];
        }

        /**
         * Wire number for the level.
         */
        private final int value;

        /**
         * Stores each level's number.
         */
        private ReviewNodeType(int value) {
            this.value = value;
        }

        // @@protoc_insertion_point(enum_scope:protobuf.ReviewNodeType)
    }

    /**
     * Protobuf enum {@code protobuf.ReviewNodeStatus}
     */
    public enum ReviewNodeStatus
            implements com.google.protobuf.ProtocolMessageEnum {
        /**
         * <code>ReviewNodeStatus_None = 0;</code>
         */
        ReviewNodeStatus_None(0),
        /**
         * <code>ReviewNodeStatus_Pending_Review = 1;</code>
         */
        ReviewNodeStatus_Pending_Review(1),
        /**
         * <code>ReviewNodeStatus_In_Review = 2;</code>
         */
        ReviewNodeStatus_In_Review(2),
        /**
         * <code>ReviewNodeStatus_Approved = 3;</code>
         */
        ReviewNodeStatus_Approved(3),
        /**
         * <code>ReviewNodeStatus_Rejected = 4;</code>
         */
        ReviewNodeStatus_Rejected(4),
        /**
         * <code>ReviewNodeStatus_Canceled = 5;</code>
         */
        ReviewNodeStatus_Canceled(5),
        /**
         * <code>ReviewNodeStatus_Closed = 6;</code>
         */
        ReviewNodeStatus_Closed(6),
        /**
         * <code>ReviewNodeStatus_Roll_Back = 7;</code>
         */
        ReviewNodeStatus_Roll_Back(7),
        /**
         * Sentinel after the eight declared node statuses, at ordinal 8.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>ReviewNodeStatus_None = 0;</code>
         */
        public static final int ReviewNodeStatus_None_VALUE = 0;
        /**
         * <code>ReviewNodeStatus_Pending_Review = 1;</code>
         */
        public static final int ReviewNodeStatus_Pending_Review_VALUE = 1;
        /**
         * <code>ReviewNodeStatus_In_Review = 2;</code>
         */
        public static final int ReviewNodeStatus_In_Review_VALUE = 2;
        /**
         * <code>ReviewNodeStatus_Approved = 3;</code>
         */
        public static final int ReviewNodeStatus_Approved_VALUE = 3;
        /**
         * <code>ReviewNodeStatus_Rejected = 4;</code>
         */
        public static final int ReviewNodeStatus_Rejected_VALUE = 4;
        /**
         * <code>ReviewNodeStatus_Canceled = 5;</code>
         */
        public static final int ReviewNodeStatus_Canceled_VALUE = 5;
        /**
         * <code>ReviewNodeStatus_Closed = 6;</code>
         */
        public static final int ReviewNodeStatus_Closed_VALUE = 6;
        /**
         * <code>ReviewNodeStatus_Roll_Back = 7;</code>
         */
        public static final int ReviewNodeStatus_Roll_Back_VALUE = 7;

        /**
         * Returns the number, e.g. 7 for ReviewNodeStatus_Roll_Back.
         */
        public final int getNumber() {
            // The sentinel has no number, so this throws.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static ReviewNodeStatus valueOf(int value) {
            // Forwards to forNumber, including null for numbers outside 0 to 7.
            return forNumber(value);
        }

        /**
         * Exact lookup over the eight declared numbers.
         */
        public static ReviewNodeStatus forNumber(int value) {
            switch (value) {
                case 0:
                    // An unset proto3 field decodes to 0 and so to ReviewNodeStatus_None.
                    return ReviewNodeStatus_None;
                case 1:
                    return ReviewNodeStatus_Pending_Review;
                case 2:
                    return ReviewNodeStatus_In_Review;
                case 3:
                    return ReviewNodeStatus_Approved;
                case 4:
                    return ReviewNodeStatus_Rejected;
                case 5:
                    return ReviewNodeStatus_Canceled;
                case 6:
                    return ReviewNodeStatus_Closed;
                case 7:
                    return ReviewNodeStatus_Roll_Back;
                default:
                    // Undeclared numbers such as 8 give null.
                    return null;
            }
        }

        /**
         * Shared lookup map for runtime code.
         */
        public static com.google.protobuf.Internal.EnumLiteMap<ReviewNodeStatus>
        internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * Built once; it forwards to forNumber.
         */
        private static final com.google.protobuf.Internal.EnumLiteMap<
                ReviewNodeStatus> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<ReviewNodeStatus>() {
                    // Null for unknown numbers is returned unchanged.
                    public ReviewNodeStatus findValueByNumber(int number) {
                        return ReviewNodeStatus.forNumber(number);
                    }
                };

        /**
         * Reflection descriptor for a node status.
         */
        public final com.google.protobuf.Descriptors.EnumValueDescriptor
        getValueDescriptor() {
            // The sentinel is not in the descriptor values, so this fails.
            if (this == UNRECOGNIZED) {
                throw new IllegalStateException(
                        "Can't get the descriptor of an unrecognized enum value.");
            }
            // Ordinal used as index; ReviewNodeStatus_Rejected, ordinal 4, gets the fifth entry.
            return getDescriptor().getValues().get(ordinal());
        }

        /**
         * Instance route to the enum descriptor.
         */
        public final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptorForType() {
            return getDescriptor();
        }

        public static final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptor() {
            // Position 17 among the enums in the file descriptor.
            return OnboardingRequest.getDescriptor().getEnumTypes().get(17);
        }

        /**
         * Cached nine-element array, the sentinel in slot 8.
         */
        private static final ReviewNodeStatus[] VALUES = values();

        public static ReviewNodeStatus valueOf(
                com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
            // Rejects descriptors belonging to another enum.
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            // Index -1 maps to the sentinel.
            if (desc.getIndex() == -1) {
                return UNRECOGNIZED;
            }
            // Index equals ordinal, e.g. 3 gives ReviewNodeStatus_Approved.
            return VALUES[desc.getIndex()];
        }

        /**
         * Wire number for the status.
         */
        private final int value;

        /**
         * Stores each status's number.
         */
        private ReviewNodeStatus(int value) {
            this.value = value;
        }

        // @@protoc_insertion_point(enum_scope:protobuf.ReviewNodeStatus)
    }

    /**
     * Protobuf enum {@code protobuf.RiskLevel}
     */
    public enum RiskLevel
            implements com.google.protobuf.ProtocolMessageEnum {
        /**
         * <code>RiskLevel_None = 0;</code>
         */
        RiskLevel_None(0),
        /**
         * <code>RiskLevel_Low = 1;</code>
         */
        RiskLevel_Low(1),
        /**
         * <code>RiskLevel_Medium = 2;</code>
         */
        RiskLevel_Medium(2),
        /**
         * <code>RiskLevel_High = 3;</code>
         */
        RiskLevel_High(3),
        /**
         * Sentinel after the four declared risk levels, at ordinal 4.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>RiskLevel_None = 0;</code>
         */
        public static final int RiskLevel_None_VALUE = 0;
        /**
         * <code>RiskLevel_Low = 1;</code>
         */
        public static final int RiskLevel_Low_VALUE = 1;
        /**
         * <code>RiskLevel_Medium = 2;</code>
         */
        public static final int RiskLevel_Medium_VALUE = 2;
        /**
         * <code>RiskLevel_High = 3;</code>
         */
        public static final int RiskLevel_High_VALUE = 3;

        /**
         * Returns the number, e.g. 2 for RiskLevel_Medium; the numbers rise with the names, but
         * the code itself defines no ordering between levels.
         */
        public final int getNumber() {
            // The sentinel cannot be serialized, so this throws.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static RiskLevel valueOf(int value) {
            // Alias of forNumber.
            return forNumber(value);
        }

        /**
         * Exact-match lookup over 0 to 3.
         */
        public static RiskLevel forNumber(int value) {
            switch (value) {
                case 0:
                    // Zero, the proto3 default, is RiskLevel_None, so an unset risk field does not
                    // read as Low.
                    return RiskLevel_None;
                case 1:
                    return RiskLevel_Low;
                case 2:
                    return RiskLevel_Medium;
                case 3:
                    return RiskLevel_High;
                default:
                    // Numbers such as 4 give null.
                    return null;
            }
        }

        /**
         * Shared lookup map.
         */
        public static com.google.protobuf.Internal.EnumLiteMap<RiskLevel>
        internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * Stateless delegate built once.
         */
        private static final com.google.protobuf.Internal.EnumLiteMap<
                RiskLevel> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<RiskLevel>() {
                    // Returns forNumber's result, null included.
                    public RiskLevel findValueByNumber(int number) {
                        return RiskLevel.forNumber(number);
                    }
                };

        /**
         * Reflection descriptor for a risk level.
         */
        public final com.google.protobuf.Descriptors.EnumValueDescriptor
        getValueDescriptor() {
            // The sentinel has no descriptor entry.
            if (this == UNRECOGNIZED) {
                throw new IllegalStateException(
                        "Can't get the descriptor of an unrecognized enum value.");
            }
            // Ordinal lookup; RiskLevel_High, ordinal 3, gets the fourth entry.
            return getDescriptor().getValues().get(ordinal());
        }

        /**
         * Instance accessor for the enum type.
         */
        public final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptorForType() {
            return getDescriptor();
        }

        public static final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptor() {
            // Position 18 among the file descriptor's enums.
            return OnboardingRequest.getDescriptor().getEnumTypes().get(18);
        }

        /**
         * Cached values(), sentinel in slot 4.
         */
        private static final RiskLevel[] VALUES = values();

        public static RiskLevel valueOf(
                com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
            // Refuses descriptors of other enum types.
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            // Index -1 maps to the sentinel.
            if (desc.getIndex() == -1) {
                return UNRECOGNIZED;
            }
            // Index equals ordinal, e.g. 1 gives RiskLevel_Low.
            return VALUES[desc.getIndex()];
        }

        /**
         * Wire number for the level.
         */
        private final int value;

        /**
         * Stores each level's number.
         */
        private RiskLevel(int value) {
            this.value = value;
        }

        // @@protoc_insertion_point(enum_scope:protobuf.RiskLevel)
    }

    /**
     * <pre>
     *多场景Tag
     * </pre>
     * <p>
     * Protobuf enum {@code protobuf.HalalTag}
     */
    public enum HalalTag
            implements com.google.protobuf.ProtocolMessageEnum {
        /**
         * <code>HalalTag_None = 0;</code>
         */
        HalalTag_None(0),
        /**
         * <code>HalalTag_Halal = 1;</code>
         */
        HalalTag_Halal(1),
        /**
         * <code>HalalTag_Non_Halal = 2;</code>
         */
        HalalTag_Non_Halal(2),
        /**
         * <code>HalalTag_Muslim_Friendly = 3;</code>
         */
        HalalTag_Muslim_Friendly(3),
        /**
         * Sentinel after the four declared tags, at ordinal 4.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>HalalTag_None = 0;</code>
         */
        public static final int HalalTag_None_VALUE = 0;
        /**
         * <code>HalalTag_Halal = 1;</code>
         */
        public static final int HalalTag_Halal_VALUE = 1;
        /**
         * <code>HalalTag_Non_Halal = 2;</code>
         */
        public static final int HalalTag_Non_Halal_VALUE = 2;
        /**
         * <code>HalalTag_Muslim_Friendly = 3;</code>
         */
        public static final int HalalTag_Muslim_Friendly_VALUE = 3;

        /**
         * Returns the number, e.g. 3 for HalalTag_Muslim_Friendly.
         */
        public final int getNumber() {
            // Throws for the sentinel.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static HalalTag valueOf(int value) {
            // Alias of forNumber with identical null behaviour.
            return forNumber(value);
        }

        /**
         * Exact-match lookup over 0 to 3.
         */
        public static HalalTag forNumber(int value) {
            switch (value) {
                case 0:
                    // An unset proto3 field decodes to 0, giving HalalTag_None rather than any
                    // real tag.
                    return HalalTag_None;
                case 1:
                    return HalalTag_Halal;
                case 2:
                    return HalalTag_Non_Halal;
                case 3:
                    return HalalTag_Muslim_Friendly;
                default:
                    // Numbers outside 0 to 3 give null.
                    return null;
            }
        }

        /**
         * Shared map for runtime lookups.
         */
        public static com.google.protobuf.Internal.EnumLiteMap<HalalTag>
        internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * Built once; it only forwards.
         */
        private static final com.google.protobuf.Internal.EnumLiteMap<
                HalalTag> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<HalalTag>() {
                    // Null for unknown numbers passes through.
                    public HalalTag findValueByNumber(int number) {
                        return HalalTag.forNumber(number);
                    }
                };

        /**
         * Reflection descriptor for a tag.
         */
        public final com.google.protobuf.Descriptors.EnumValueDescriptor
        getValueDescriptor() {
            // The sentinel is absent from the descriptor values.
            if (this == UNRECOGNIZED) {
                throw new IllegalStateException(
                        "Can't get the descriptor of an unrecognized enum value.");
            }
            // Ordinal lookup; HalalTag_Non_Halal, ordinal 2, gets the third entry.
            return getDescriptor().getValues().get(ordinal());
        }

        /**
         * Instance accessor.
         */
        public final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptorForType() {
            return getDescriptor();
        }

        public static final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptor() {
            // Position 19 among the enums in the file descriptor.
            return OnboardingRequest.getDescriptor().getEnumTypes().get(19);
        }

        /**
         * Cached values(), sentinel in slot 4.
         */
        private static final HalalTag[] VALUES = values();

        public static HalalTag valueOf(
                com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
            // Refuses value descriptors from other enums.
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            // Index -1 maps to the sentinel.
            if (desc.getIndex() == -1) {
                return UNRECOGNIZED;
            }
            // Index equals ordinal, e.g. 1 gives HalalTag_Halal.
            return VALUES[desc.getIndex()];
        }

        /**
         * Wire number for the tag.
         */
        private final int value;

        /**
         * Stores each tag's number.
         */
        private HalalTag(int value) {
            this.value = value;
        }

        // @@protoc_insertion_point(enum_scope:protobuf.HalalTag)
    }

    /**
     * <pre>
     *系统检查类型
     * </pre>
     * <p>
     * Protobuf enum {@code protobuf.SystemCheckType}
     */
    public enum SystemCheckType
            implements com.google.protobuf.ProtocolMessageEnum {
        /**
         * <code>SystemCheckType_None = 0;</code>
         */
        SystemCheckType_None(0),
        /**
         * <pre>
         *ocr结果校验
         * </pre>
         * <p>
         * <code>SystemCheckType_OCR_Check = 1;</code>
         */
        SystemCheckType_OCR_Check(1),
        /**
         * <pre>
         *活体检查
         * </pre>
         * <p>
         * <code>SystemCheckType_Liveness_Check = 2;</code>
         */
        SystemCheckType_Liveness_Check(2),
        /**
         * <pre>
         *防伪检查
         * </pre>
         * <p>
         * <code>SystemCheckType_Anti_Spoof_Check = 3;</code>
         */
        SystemCheckType_Anti_Spoof_Check(3),
        /**
         * <pre>
         *人脸一致性校验
         * </pre>
         * <p>
         * <code>SystemCheckType_Face_Matching_check = 4;</code>
         */
        SystemCheckType_Face_Matching_check(4),
        /**
         * <pre>
         *SPBA校验
         * </pre>
         * <p>
         * <code>SystemCheckType_SPBA_Validation = 5;</code>
         */
        SystemCheckType_SPBA_Validation(5),
        /**
         * Sentinel after the six declared check types, at ordinal 6.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>SystemCheckType_None = 0;</code>
         */
        public static final int SystemCheckType_None_VALUE = 0;
        /**
         * <pre>
         *ocr结果校验
         * </pre>
         * <p>
         * <code>SystemCheckType_OCR_Check = 1;</code>
         */
        public static final int SystemCheckType_OCR_Check_VALUE = 1;
        /**
         * <pre>
         *活体检查
         * </pre>
         * <p>
         * <code>SystemCheckType_Liveness_Check = 2;</code>
         */
        public static final int SystemCheckType_Liveness_Check_VALUE = 2;
        /**
         * <pre>
         *防伪检查
         * </pre>
         * <p>
         * <code>SystemCheckType_Anti_Spoof_Check = 3;</code>
         */
        public static final int SystemCheckType_Anti_Spoof_Check_VALUE = 3;
        /**
         * <pre>
         *人脸一致性校验
         * </pre>
         * <p>
         * <code>SystemCheckType_Face_Matching_check = 4;</code>
         */
        public static final int SystemCheckType_Face_Matching_check_VALUE = 4;
        /**
         * <pre>
         *SPBA校验
         * </pre>
         * <p>
         * <code>SystemCheckType_SPBA_Validation = 5;</code>
         */
        public static final int SystemCheckType_SPBA_Validation_VALUE = 5;

        /**
         * Returns the number, e.g. 4 for SystemCheckType_Face_Matching_check.
         */
        public final int getNumber() {
            // The sentinel has no number, so this throws.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static SystemCheckType valueOf(int value) {
            // Alias of forNumber.
            return forNumber(value);
        }

        /**
         * Exact-match lookup over 0 to 5.
         */
        public static SystemCheckType forNumber(int value) {
            switch (value) {
                case 0:
                    // Zero, the proto3 default, means no check type was set.
                    return SystemCheckType_None;
                case 1:
                    return SystemCheckType_OCR_Check;
                case 2:
                    return SystemCheckType_Liveness_Check;
                case 3:
                    return SystemCheckType_Anti_Spoof_Check;
                case 4:
                    return SystemCheckType_Face_Matching_check;
                case 5:
                    return SystemCheckType_SPBA_Validation;
                default:
                    // Numbers such as 6 give null, so a check type this code does not declare has
                    // to be null-checked.
                    return null;
            }
        }

        /**
         * Shared lookup map.
         */
        public static com.google.protobuf.Internal.EnumLiteMap<SystemCheckType>
        internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * Stateless forwarder created once.
         */
        private static final com.google.protobuf.Internal.EnumLiteMap<
                SystemCheckType> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<SystemCheckType>() {
                    // Null passes through for unknown numbers.
                    public SystemCheckType findValueByNumber(int number) {
                        return SystemCheckType.forNumber(number);
                    }
                };

        /**
         * Reflection descriptor for a check type.
         */
        public final com.google.protobuf.Descriptors.EnumValueDescriptor
        getValueDescriptor() {
            // The sentinel has no descriptor entry.
            if (this == UNRECOGNIZED) {
                throw new IllegalStateException(
                        "Can't get the descriptor of an unrecognized enum value.");
            }
            // Ordinal lookup; SystemCheckType_SPBA_Validation, ordinal 5, gets the sixth entry.
            return getDescriptor().getValues().get(ordinal());
        }

        /**
         * Instance accessor for the enum type.
         */
        public final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptorForType() {
            return getDescriptor();
        }

        public static final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptor() {
            // Position 20 among the file descriptor's enums.
            return OnboardingRequest.getDescriptor().getEnumTypes().get(20);
        }

        /**
         * Cached values() with the sentinel in slot 6.
         */
        private static final SystemCheckType[] VALUES = values();

        public static SystemCheckType valueOf(
                com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
            // Rejects descriptors of other enum types.
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            // Index -1 maps to the sentinel.
            if (desc.getIndex() == -1) {
                return UNRECOGNIZED;
            }
            // Index equals ordinal, e.g. 2 gives SystemCheckType_Liveness_Check.
            return VALUES[desc.getIndex()];
        }

        /**
         * Wire number for the check type.
         */
        private final int value;

        /**
         * Stores each type's number.
         */
        private SystemCheckType(int value) {
            this.value = value;
        }

        // @@protoc_insertion_point(enum_scope:protobuf.SystemCheckType)
    }

    /**
     * Protobuf enum {@code protobuf.SystemCheckStatus}
     */
    public enum SystemCheckStatus
            implements com.google.protobuf.ProtocolMessageEnum {
        /**
         * <code>SystemCheckStatus_None = 0;</code>
         */
        SystemCheckStatus_None(0),
        /**
         * <code>SystemCheckStatus_Pass = 1;</code>
         */
        SystemCheckStatus_Pass(1),
        /**
         * <code>SystemCheckStatus_Failed = 2;</code>
         */
        SystemCheckStatus_Failed(2),
        /**
         * Sentinel after the three declared outcomes, at ordinal 3.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>SystemCheckStatus_None = 0;</code>
         */
        public static final int SystemCheckStatus_None_VALUE = 0;
        /**
         * <code>SystemCheckStatus_Pass = 1;</code>
         */
        public static final int SystemCheckStatus_Pass_VALUE = 1;
        /**
         * <code>SystemCheckStatus_Failed = 2;</code>
         */
        public static final int SystemCheckStatus_Failed_VALUE = 2;

        /**
         * Returns the number, e.g. 2 for SystemCheckStatus_Failed.
         */
        public final int getNumber() {
            // Throws for the sentinel so that -1 is never serialized.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static SystemCheckStatus valueOf(int value) {
            // Alias of forNumber.
            return forNumber(value);
        }

        /**
         * Exact lookup over 0 to 2.
         */
        public static SystemCheckStatus forNumber(int value) {
            switch (value) {
                case 0:
                    // An unset proto3 field decodes to 0 and thus to SystemCheckStatus_None, which
                    // is neither pass nor fail.
                    return SystemCheckStatus_None;
                case 1:
                    return SystemCheckStatus_Pass;
                case 2:
                    return SystemCheckStatus_Failed;
                default:
                    // Numbers outside 0 to 2 give null.
                    return null;
            }
        }

        /**
         * Shared lookup map.
         */
        public static com.google.protobuf.Internal.EnumLiteMap<SystemCheckStatus>
        internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * Built once; it forwards to forNumber.
         */
        private static final com.google.protobuf.Internal.EnumLiteMap<
                SystemCheckStatus> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<SystemCheckStatus>() {
                    // Unknown numbers give null.
                    public SystemCheckStatus findValueByNumber(int number) {
                        return SystemCheckStatus.forNumber(number);
                    }
                };

        /**
         * Reflection descriptor for an outcome.
         */
        public final com.google.protobuf.Descriptors.EnumValueDescriptor
        getValueDescriptor() {
            // The sentinel is not in the descriptor values.
            if (this == UNRECOGNIZED) {
                throw new IllegalStateException(
                        "Can't get the descriptor of an unrecognized enum value.");
            }
            // Ordinal lookup; SystemCheckStatus_Pass, ordinal 1, gets the second entry.
            return getDescriptor().getValues().get(ordinal());
        }

        /**
         * Instance accessor.
         */
        public final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptorForType() {
            return getDescriptor();
        }

        public static final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptor() {
            // Position 21, the last enum in the file descriptor data.
            return OnboardingRequest.getDescriptor().getEnumTypes().get(21);
        }

        /**
         * Cached values(), sentinel in slot 3.
         */
        private static final SystemCheckStatus[] VALUES = values();

        public static SystemCheckStatus valueOf(
                com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
            // Refuses value descriptors from other enums.
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            // Index -1 maps to the sentinel.
            if (desc.getIndex() == -1) {
                return UNRECOGNIZED;
            }
            // Index equals ordinal, e.g. 2 gives SystemCheckStatus_Failed.
            return VALUES[desc.getIndex()];
        }

        /**
         * Wire number for the outcome.
         */
        private final int value;

        /**
         * Stores each outcome's number.
         */
        private SystemCheckStatus(int value) {
            this.value = value;
        }

        // @@protoc_insertion_point(enum_scope:protobuf.SystemCheckStatus)
    }

    /**
     * Protobuf enum {@code protobuf.OnboardingSubmissionType}
     */
    public enum OnboardingSubmissionType
            implements com.google.protobuf.ProtocolMessageEnum {
        /**
         * <code>OnboardingSubmissionType_None = 0;</code>
         */
        OnboardingSubmissionType_None(0),
        /**
         * <code>OnboardingSubmissionType_New_Merchant = 1;</code>
         */
        OnboardingSubmissionType_New_Merchant(1),
        /**
         * <code>OnboardingSubmissionType_Add_New_Service = 2;</code>
         */
        OnboardingSubmissionType_Add_New_Service(2),
        /**
         * <code>OnboardingSubmissionType_Add_New_Store = 3;</code>
         */
        OnboardingSubmissionType_Add_New_Store(3),
        /**
         * Sentinel after the four declared submission types, at ordinal 4.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>OnboardingSubmissionType_None = 0;</code>
         */
        public static final int OnboardingSubmissionType_None_VALUE = 0;
        /**
         * <code>OnboardingSubmissionType_New_Merchant = 1;</code>
         */
        public static final int OnboardingSubmissionType_New_Merchant_VALUE = 1;
        /**
         * <code>OnboardingSubmissionType_Add_New_Service = 2;</code>
         */
        public static final int OnboardingSubmissionType_Add_New_Service_VALUE = 2;
        /**
         * <code>OnboardingSubmissionType_Add_New_Store = 3;</code>
         */
        public static final int OnboardingSubmissionType_Add_New_Store_VALUE = 3;

        /**
         * Returns the number, e.g. 3 for OnboardingSubmissionType_Add_New_Store.
         */
        public final int getNumber() {
            // Throws for the sentinel.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static OnboardingSubmissionType valueOf(int value) {
            // Alias of forNumber.
            return forNumber(value);
        }

        /**
         * Exact lookup over 0 to 3. These numbers are separate from OnboardingRequestType's, which
         * also has a 4, so a value of one enum cannot simply be passed to the other's forNumber.
         */
        public static OnboardingSubmissionType forNumber(int value) {
            switch (value) {
                case 0:
                    // An unset proto3 field decodes to OnboardingSubmissionType_None.
                    return OnboardingSubmissionType_None;
                case 1:
                    return OnboardingSubmissionType_New_Merchant;
                case 2:
                    return OnboardingSubmissionType_Add_New_Service;
                case 3:
                    return OnboardingSubmissionType_Add_New_Store;
                default:
                    // Numbers such as 4 give null here.
                    return null;
            }
        }

        /**
         * Shared lookup map.
         */
        public static com.google.protobuf.Internal.EnumLiteMap<OnboardingSubmissionType>
        internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * Stateless forwarder built once.
         */
        private static final com.google.protobuf.Internal.EnumLiteMap<
                OnboardingSubmissionType> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<OnboardingSubmissionType>() {
                    // Null for unknown numbers is returned unchanged.
                    public OnboardingSubmissionType findValueByNumber(int number) {
                        return OnboardingSubmissionType.forNumber(number);
                    }
                };

        /**
         * Reflection descriptor for a submission type.
         */
        public final com.google.protobuf.Descriptors.EnumValueDescriptor
        getValueDescriptor() {
            // The sentinel has no descriptor entry.
            if (this == UNRECOGNIZED) {
                throw new IllegalStateException(
                        "Can't get the descriptor of an unrecognized enum value.");
            }
            // Ordinal lookup; OnboardingSubmissionType_Add_New_Service, ordinal 2, gets the third
            // entry.
            return getDescriptor().getValues().get(ordinal());
        }

        /**
         * Instance accessor.
         */
        public final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptorForType() {
            return getDescriptor();
        }

        public static final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptor() {
            // Position 7 among the enums in the file descriptor.
            return OnboardingRequest.getDescriptor().getEnumTypes().get(7);
        }

        /**
         * Cached values(), sentinel in slot 4.
         */
        private static final OnboardingSubmissionType[] VALUES = values();

        public static OnboardingSubmissionType valueOf(
                com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
            // Rejects descriptors from other enum types.
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            // Index -1 maps to the sentinel.
            if (desc.getIndex() == -1) {
                return UNRECOGNIZED;
            }
            // Index equals ordinal, e.g. 1 gives OnboardingSubmissionType_New_Merchant.
            return VALUES[desc.getIndex()];
        }

        /**
         * Wire number for the type.
         */
        private final int value;

        /**
         * Stores each type's number.
         */
        private OnboardingSubmissionType(int value) {
            this.value = value;
        }

        // @@protoc_insertion_point(enum_scope:protobuf.OnboardingSubmissionType)
    }

    /**
     * <pre>
     *常用枚举
     * 请求数据分类
     * </pre>
     * <p>
     * Protobuf enum {@code protobuf.RequestDataType}
     */
    public enum RequestDataType
            implements com.google.protobuf.ProtocolMessageEnum {
        /**
         * <code>RequestDataType_Unknown = 0;</code>
         */
        RequestDataType_Unknown(0),
        /**
         * <code>RequestDataType_IdentityVerificationInfo = 1;</code>
         */
        RequestDataType_IdentityVerificationInfo(1),
        /**
         * <code>RequestDataType_FacialVerificationInfo = 2;</code>
         */
        RequestDataType_FacialVerificationInfo(2),
        /**
         * <code>RequestDataType_MerchantInfo = 3;</code>
         */
        RequestDataType_MerchantInfo(3),
        /**
         * <code>RequestDataType_StoreInfo = 4;</code>
         */
        RequestDataType_StoreInfo(4),
        /**
         * <code>RequestDataType_BankAccountInfo = 5;</code>
         */
        RequestDataType_BankAccountInfo(5),
        /**
         * <code>RequestDataType_ServiceInfo = 6;</code>
         */
        RequestDataType_ServiceInfo(6),
        /**
         * Sentinel after the seven declared data categories, at ordinal 7.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>RequestDataType_Unknown = 0;</code>
         */
        public static final int RequestDataType_Unknown_VALUE = 0;
        /**
         * <code>RequestDataType_IdentityVerificationInfo = 1;</code>
         */
        public static final int RequestDataType_IdentityVerificationInfo_VALUE = 1;
        /**
         * <code>RequestDataType_FacialVerificationInfo = 2;</code>
         */
        public static final int RequestDataType_FacialVerificationInfo_VALUE = 2;
        /**
         * <code>RequestDataType_MerchantInfo = 3;</code>
         */
        public static final int RequestDataType_MerchantInfo_VALUE = 3;
        /**
         * <code>RequestDataType_StoreInfo = 4;</code>
         */
        public static final int RequestDataType_StoreInfo_VALUE = 4;
        /**
         * <code>RequestDataType_BankAccountInfo = 5;</code>
         */
        public static final int RequestDataType_BankAccountInfo_VALUE = 5;
        /**
         * <code>RequestDataType_ServiceInfo = 6;</code>
         */
        public static final int RequestDataType_ServiceInfo_VALUE = 6;

        /**
         * Returns the number, e.g. 5 for RequestDataType_BankAccountInfo.
         */
        public final int getNumber() {
            // Throws for the sentinel.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static RequestDataType valueOf(int value) {
            // Alias of forNumber.
            return forNumber(value);
        }

        /**
         * Exact lookup over 0 to 6.
         */
        public static RequestDataType forNumber(int value) {
            switch (value) {
                case 0:
                    // Zero, the proto3 default, is RequestDataType_Unknown, so an unset category
                    // reads as this constant rather than as null.
                    return RequestDataType_Unknown;
                case 1:
                    return RequestDataType_IdentityVerificationInfo;
                case 2:
                    return RequestDataType_FacialVerificationInfo;
                case 3:
                    return RequestDataType_MerchantInfo;
                case 4:
                    return RequestDataType_StoreInfo;
                case 5:
                    return RequestDataType_BankAccountInfo;
                case 6:
                    return RequestDataType_ServiceInfo;
                default:
                    // Numbers such as 7 give null.
                    return null;
            }
        }

        /**
         * Shared lookup map.
         */
        public static com.google.protobuf.Internal.EnumLiteMap<RequestDataType>
        internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * Built once; it only forwards.
         */
        private static final com.google.protobuf.Internal.EnumLiteMap<
                RequestDataType> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<RequestDataType>() {
                    // Null passes through for unknown numbers.
                    public RequestDataType findValueByNumber(int number) {
                        return RequestDataType.forNumber(number);
                    }
                };

        /**
         * Reflection descriptor for a category.
         */
        public final com.google.protobuf.Descriptors.EnumValueDescriptor
        getValueDescriptor() {
            // The sentinel has no descriptor entry.
            if (this == UNRECOGNIZED) {
                throw new IllegalStateException(
                        "Can't get the descriptor of an unrecognized enum value.");
            }
            // Ordinal lookup; RequestDataType_StoreInfo, ordinal 4, gets the fifth entry.
            return getDescriptor().getValues().get(ordinal());
        }

        /**
         * Instance accessor.
         */
        public final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptorForType() {
            return getDescriptor();
        }

        public static final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptor() {
            // Position 8 among the file descriptor's enums.
            return OnboardingRequest.getDescriptor().getEnumTypes().get(8);
        }

        /**
         * Cached values(), sentinel in slot 7.
         */
        private static final RequestDataType[] VALUES = values();

        public static RequestDataType valueOf(
                com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
            // Refuses descriptors of other enum types.
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            // Index -1 maps to the sentinel.
            if (desc.getIndex() == -1) {
                return UNRECOGNIZED;
            }
            // Index equals ordinal, e.g. 6 gives RequestDataType_ServiceInfo.
            return VALUES[desc.getIndex()];
        }

        /**
         * Wire number for the category.
         */
        private final int value;

        /**
         * Stores each category's number.
         */
        private RequestDataType(int value) {
            this.value = value;
        }

        // @@protoc_insertion_point(enum_scope:protobuf.RequestDataType)
    }

    /**
     * <pre>
     *年平均营业额分级
     * </pre>
     * <p>
     * Protobuf enum {@code protobuf.AverageAnnualRevenue}
     */
    public enum AverageAnnualRevenue
            implements com.google.protobuf.ProtocolMessageEnum {
        /**
         * <code>AverageAnnualRevenue_Unknown = 0;</code>
         */
        AverageAnnualRevenue_Unknown(0),
        /**
         * <code>AverageAnnualRevenue_Level1 = 1;</code>
         */
        AverageAnnualRevenue_Level1(1),
        /**
         * <code>AverageAnnualRevenue_Level2 = 2;</code>
         */
        AverageAnnualRevenue_Level2(2),
        /**
         * <code>AverageAnnualRevenue_Level3 = 3;</code>
         */
        AverageAnnualRevenue_Level3(3),
        /**
         * <code>AverageAnnualRevenue_Level4 = 4;</code>
         */
        AverageAnnualRevenue_Level4(4),
        /**
         * <code>AverageAnnualRevenue_Level5 = 5;</code>
         */
        AverageAnnualRevenue_Level5(5),
        /**
         * <code>AverageAnnualRevenue_Level6 = 6;</code>
         */
        AverageAnnualRevenue_Level6(6),
        /**
         * <code>AverageAnnualRevenue_Level7 = 7;</code>
         */
        AverageAnnualRevenue_Level7(7),
        /**
         * <code>AverageAnnualRevenue_Level8 = 8;</code>
         */
        AverageAnnualRevenue_Level8(8),
        /**
         * <code>AverageAnnualRevenue_Level9 = 9;</code>
         */
        AverageAnnualRevenue_Level9(9),
        /**
         * <code>AverageAnnualRevenue_Level10 = 10;</code>
         */
        AverageAnnualRevenue_Level10(10),
        /**
         * Sentinel after the eleven declared revenue levels, at ordinal 11; the levels keep
         * ordinals equal to their numbers 0 to 10.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>AverageAnnualRevenue_Unknown = 0;</code>
         */
        public static final int AverageAnnualRevenue_Unknown_VALUE = 0;
        /**
         * <code>AverageAnnualRevenue_Level1 = 1;</code>
         */
        public static final int AverageAnnualRevenue_Level1_VALUE = 1;
        /**
         * <code>AverageAnnualRevenue_Level2 = 2;</code>
         */
        public static final int AverageAnnualRevenue_Level2_VALUE = 2;
        /**
         * <code>AverageAnnualRevenue_Level3 = 3;</code>
         */
        public static final int AverageAnnualRevenue_Level3_VALUE = 3;
        /**
         * <code>AverageAnnualRevenue_Level4 = 4;</code>
         */
        public static final int AverageAnnualRevenue_Level4_VALUE = 4;
        /**
         * <code>AverageAnnualRevenue_Level5 = 5;</code>
         */
        public static final int AverageAnnualRevenue_Level5_VALUE = 5;
        /**
         * <code>AverageAnnualRevenue_Level6 = 6;</code>
         */
        public static final int AverageAnnualRevenue_Level6_VALUE = 6;
        /**
         * <code>AverageAnnualRevenue_Level7 = 7;</code>
         */
        public static final int AverageAnnualRevenue_Level7_VALUE = 7;
        /**
         * <code>AverageAnnualRevenue_Level8 = 8;</code>
         */
        public static final int AverageAnnualRevenue_Level8_VALUE = 8;
        /**
         * <code>AverageAnnualRevenue_Level9 = 9;</code>
         */
        public static final int AverageAnnualRevenue_Level9_VALUE = 9;
        /**
         * <code>AverageAnnualRevenue_Level10 = 10;</code>
         */
        public static final int AverageAnnualRevenue_Level10_VALUE = 10;

        /**
         * Returns the level number, e.g. 10 for AverageAnnualRevenue_Level10; the code attaches no
         * revenue amounts to these levels.
         */
        public final int getNumber() {
            // Throws for the sentinel.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static AverageAnnualRevenue valueOf(int value) {
            // Alias of forNumber.
            return forNumber(value);
        }

        /**
         * Exact lookup over 0 to 10; e.g. 7 gives AverageAnnualRevenue_Level7.
         */
        public static AverageAnnualRevenue forNumber(int value) {
            switch (value) {
                case 0:
                    // An unset proto3 field decodes to AverageAnnualRevenue_Unknown, not to
                    // Level1.
                    return AverageAnnualRevenue_Unknown;
                case 1:
                    return AverageAnnualRevenue_Level1;
                case 2:
                    return AverageAnnualRevenue_Level2;
                case 3:
                    return AverageAnnualRevenue_Level3;
                case 4:
                    return AverageAnnualRevenue_Level4;
                case 5:
                    return AverageAnnualRevenue_Level5;
                case 6:
                    return AverageAnnualRevenue_Level6;
                case 7:
                    return AverageAnnualRevenue_Level7;
                case 8:
                    return AverageAnnualRevenue_Level8;
                case 9:
                    return AverageAnnualRevenue_Level9;
                case 10:
                    return AverageAnnualRevenue_Level10;
                default:
                    // Numbers past 10 give null.
                    return null;
            }
        }

        /**
         * Shared lookup map.
         */
        public static com.google.protobuf.Internal.EnumLiteMap<AverageAnnualRevenue>
        internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * Stateless forwarder built once.
         */
        private static final com.google.protobuf.Internal.EnumLiteMap<
                AverageAnnualRevenue> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<AverageAnnualRevenue>() {
                    // Null for unknown numbers passes through.
                    public AverageAnnualRevenue findValueByNumber(int number) {
                        return AverageAnnualRevenue.forNumber(number);
                    }
                };

        /**
         * Reflection descriptor for a level.
         */
        public final com.google.protobuf.Descriptors.EnumValueDescriptor
        getValueDescriptor() {
            // The sentinel has no descriptor entry.
            if (this == UNRECOGNIZED) {
                throw new IllegalStateException(
                        "Can't get the descriptor of an unrecognized enum value.");
            }
            // Ordinal lookup; AverageAnnualRevenue_Level4, ordinal 4, gets the fifth entry.
            return getDescriptor().getValues().get(ordinal());
        }

        /**
         * Instance accessor.
         */
        public final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptorForType() {
            return getDescriptor();
        }

        public static final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptor() {
            // Position 9 among the enums in the file descriptor.
            return OnboardingRequest.getDescriptor().getEnumTypes().get(9);
        }

        /**
         * Cached twelve-element array, sentinel in slot 11.
         */
        private static final AverageAnnualRevenue[] VALUES = values();

        public static AverageAnnualRevenue valueOf(
                com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
            // Refuses descriptors from other enums.
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            // Index -1 maps to the sentinel.
            if (desc.getIndex() == -1) {
                return UNRECOGNIZED;
            }
            // Index equals ordinal, e.g. 9 gives AverageAnnualRevenue_Level9.
            return VALUES[desc.getIndex()];
        }

        /**
         * Wire number for the level.
         */
        private final int value;

        /**
         * Stores each level's number.
         */
        private AverageAnnualRevenue(int value) {
            this.value = value;
        }

        // @@protoc_insertion_point(enum_scope:protobuf.AverageAnnualRevenue)
    }

    /**
     * Protobuf enum {@code protobuf.OccupationType}
     */
    public enum OccupationType
            implements com.google.protobuf.ProtocolMessageEnum {
        /**
         * <code>OccupationType_Unknown = 0;</code>
         */
        OccupationType_Unknown(0),
        /**
         * <code>OccupationType_AKUNTAN = 1;</code>
         */
        OccupationType_AKUNTAN(1),
        /**
         * <code>OccupationType_ANGGOTA_DPRD = 2;</code>
         */
        OccupationType_ANGGOTA_DPRD(2),
        /**
         * <code>OccupationType_ANGGOTA_DPRD_PROP = 3;</code>
         */
        OccupationType_ANGGOTA_DPRD_PROP(3),
        /**
         * <code>OccupationType_APOTEKER = 4;</code>
         */
        OccupationType_APOTEKER(4),
        /**
         * <code>OccupationType_ARSITEK = 5;</code>
         */
        OccupationType_ARSITEK(5),
        /**
         * <code>OccupationType_BELUM_TIDAK_BEKERJA = 6;</code>
         */
        OccupationType_BELUM_TIDAK_BEKERJA(6),
        /**
         * <code>OccupationType_BIDAN = 7;</code>
         */
        OccupationType_BIDAN(7),
        /**
         * <code>OccupationType_BINONG = 8;</code>
         */
        OccupationType_BINONG(8),
        /**
         * <code>OccupationType_BURUH = 9;</code>
         */
        OccupationType_BURUH(9),
        /**
         * <code>OccupationType_BURUH_HARIAN_LEPAS = 10;</code>
         */
        OccupationType_BURUH_HARIAN_LEPAS(10),
        /**
         * <code>OccupationType_BURUH_PETERNAKAN = 11;</code>
         */
        OccupationType_BURUH_PETERNAKAN(11),
        /**
         * <code>OccupationType_BURUH_TANI_PERKEBUNAN = 12;</code>
         */
        OccupationType_BURUH_TANI_PERKEBUNAN(12),
        /**
         * <code>OccupationType_DOKTER = 13;</code>
         */
        OccupationType_DOKTER(13),
        /**
         * <code>OccupationType_DOSEN = 14;</code>
         */
        OccupationType_DOSEN(14),
        /**
         * <code>OccupationType_GURU = 15;</code>
         */
        OccupationType_GURU(15),
        /**
         * <code>OccupationType_IBU_RUMAH_TANGGA = 16;</code>
         */
        OccupationType_IBU_RUMAH_TANGGA(16),
        /**
         * <code>OccupationType_INDUSTRI = 17;</code>
         */
        OccupationType_INDUSTRI(17),
        /**
         * <code>OccupationType_JURU_MASAK = 18;</code>
         */
        OccupationType_JURU_MASAK(18),
        /**
         * <code>OccupationType_KARYAWAN_SWASTA = 19;</code>
         */
        OccupationType_KARYAWAN_SWASTA(19),
        /**
         * <code>OccupationType_KARYAWAN_BUMD = 20;</code>
         */
        OccupationType_KARYAWAN_BUMD(20),
        /**
         * <code>OccupationType_KARYAWAN_BUMN = 21;</code>
         */
        OccupationType_KARYAWAN_BUMN(21),
        /**
         * <code>OccupationType_KARYAWAN_HONORER = 22;</code>
         */
        OccupationType_KARYAWAN_HONORER(22),
        /**
         * <code>OccupationType_KEPOLISIAN_RI = 23;</code>
         */
        OccupationType_KEPOLISIAN_RI(23),
        /**
         * <code>OccupationType_KONSTRUKSI = 24;</code>
         */
        OccupationType_KONSTRUKSI(24),
        /**
         * <code>OccupationType_KONSULTAN = 25;</code>
         */
        OccupationType_KONSULTAN(25),
        /**
         * <code>OccupationType_MAHASISWA = 26;</code>
         */
        OccupationType_MAHASISWA(26),
        /**
         * <code>OccupationType_MENGURUS_RUMAH_TANGGA = 27;</code>
         */
        OccupationType_MENGURUS_RUMAH_TANGGA(27),
        /**
         * <code>OccupationType_MEKANIK = 28;</code>
         */
        OccupationType_MEKANIK(28),
        /**
         * <code>OccupationType_NELAYAN_PERIKANAN = 29;</code>
         */
        OccupationType_NELAYAN_PERIKANAN(29),
        /**
         * <code>OccupationType_PEDAGANG = 30;</code>
         */
        OccupationType_PEDAGANG(30),
        /**
         * <code>OccupationType_PELAJAR_MAHASISWA = 31;</code>
         */
        OccupationType_PELAJAR_MAHASISWA(31),
        /**
         * <code>OccupationType_PEGAWAI_NEGRI_SIPIL = 32;</code>
         */
        OccupationType_PEGAWAI_NEGRI_SIPIL(32),
        /**
         * <code>OccupationType_PEKERJAAN_LAINNYA = 33;</code>
         */
        OccupationType_PEKERJAAN_LAINNYA(33),
        /**
         * <code>OccupationType_PELAUT = 34;</code>
         */
        OccupationType_PELAUT(34),
        /**
         * <code>OccupationType_PEMBANTU_RUMAH_TANGGA = 35;</code>
         */
        OccupationType_PEMBANTU_RUMAH_TANGGA(35),
        /**
         * <code>OccupationType_PENATA_BUSANA = 36;</code>
         */
        OccupationType_PENATA_BUSANA(36),
        /**
         * <code>OccupationType_PENATA_RAMBUT = 37;</code>
         */
        OccupationType_PENATA_RAMBUT(37),
        /**
         * <code>OccupationType_PENATA_RIAS = 38;</code>
         */
        OccupationType_PENATA_RIAS(38),
        /**
         * <code>OccupationType_PENDETA = 39;</code>
         */
        OccupationType_PENDETA(39),
        /**
         * <code>OccupationType_PENELITI = 40;</code>
         */
        OccupationType_PENELITI(40),
        /**
         * <code>OccupationType_PENGACARA = 41;</code>
         */
        OccupationType_PENGACARA(41),
        /**
         * <code>OccupationType_PENSIUNAN = 42;</code>
         */
        OccupationType_PENSIUNAN(42),
        /**
         * <code>OccupationType_PENYIAR_TELEVISI = 43;</code>
         */
        OccupationType_PENYIAR_TELEVISI(43),
        /**
         * <code>OccupationType_PERAWAT = 44;</code>
         */
        OccupationType_PERAWAT(44),
        /**
         * <code>OccupationType_PETERNAK = 45;</code>
         */
        OccupationType_PETERNAK(45),
        /**
         * <code>OccupationType_PILOT = 46;</code>
         */
        OccupationType_PILOT(46),
        /**
         * <code>OccupationType_PSIKOLOG = 47;</code>
         */
        OccupationType_PSIKOLOG(47),
        /**
         * <code>OccupationType_SENIMAN = 48;</code>
         */
        OccupationType_SENIMAN(48),
        /**
         * <code>OccupationType_SOPIR = 49;</code>
         */
        OccupationType_SOPIR(49),
        /**
         * <code>OccupationType_TIDAK_BEKERJA = 50;</code>
         */
        OccupationType_TIDAK_BEKERJA(50),
        /**
         * <code>OccupationType_TNI = 51;</code>
         */
        OccupationType_TNI(51),
        /**
         * <code>OccupationType_TNI_AD = 52;</code>
         */
        OccupationType_TNI_AD(52),
        /**
         * <code>OccupationType_TUKANG_CUKUR = 53;</code>
         */
        OccupationType_TUKANG_CUKUR(53),
        /**
         * <code>OccupationType_TUKANG_JAHIT = 54;</code>
         */
        OccupationType_TUKANG_JAHIT(54),
        /**
         * <code>OccupationType_WARTAWAN = 55;</code>
         */
        OccupationType_WARTAWAN(55),
        /**
         * <code>OccupationType_WIRASWASTA = 56;</code>
         */
        OccupationType_WIRASWASTA(56),
        /**
         * <code>OccupationType_Other = 99;</code>
         */
        OccupationType_Other(99),
        /**
         * Sentinel after the 58 declared occupations. Those hold ordinals 0 to 57, where
         * OccupationType_Other has ordinal 57 but number 99, so the sentinel's ordinal is 58.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>OccupationType_Unknown = 0;</code>
         */
        public static final int OccupationType_Unknown_VALUE = 0;
        /**
         * <code>OccupationType_AKUNTAN = 1;</code>
         */
        public static final int OccupationType_AKUNTAN_VALUE = 1;
        /**
         * <code>OccupationType_ANGGOTA_DPRD = 2;</code>
         */
        public static final int OccupationType_ANGGOTA_DPRD_VALUE = 2;
        /**
         * <code>OccupationType_ANGGOTA_DPRD_PROP = 3;</code>
         */
        public static final int OccupationType_ANGGOTA_DPRD_PROP_VALUE = 3;
        /**
         * <code>OccupationType_APOTEKER = 4;</code>
         */
        public static final int OccupationType_APOTEKER_VALUE = 4;
        /**
         * <code>OccupationType_ARSITEK = 5;</code>
         */
        public static final int OccupationType_ARSITEK_VALUE = 5;
        /**
         * <code>OccupationType_BELUM_TIDAK_BEKERJA = 6;</code>
         */
        public static final int OccupationType_BELUM_TIDAK_BEKERJA_VALUE = 6;
        /**
         * <code>OccupationType_BIDAN = 7;</code>
         */
        public static final int OccupationType_BIDAN_VALUE = 7;
        /**
         * <code>OccupationType_BINONG = 8;</code>
         */
        public static final int OccupationType_BINONG_VALUE = 8;
        /**
         * <code>OccupationType_BURUH = 9;</code>
         */
        public static final int OccupationType_BURUH_VALUE = 9;
        /**
         * <code>OccupationType_BURUH_HARIAN_LEPAS = 10;</code>
         */
        public static final int OccupationType_BURUH_HARIAN_LEPAS_VALUE = 10;
        /**
         * <code>OccupationType_BURUH_PETERNAKAN = 11;</code>
         */
        public static final int OccupationType_BURUH_PETERNAKAN_VALUE = 11;
        /**
         * <code>OccupationType_BURUH_TANI_PERKEBUNAN = 12;</code>
         */
        public static final int OccupationType_BURUH_TANI_PERKEBUNAN_VALUE = 12;
        /**
         * <code>OccupationType_DOKTER = 13;</code>
         */
        public static final int OccupationType_DOKTER_VALUE = 13;
        /**
         * <code>OccupationType_DOSEN = 14;</code>
         */
        public static final int OccupationType_DOSEN_VALUE = 14;
        /**
         * <code>OccupationType_GURU = 15;</code>
         */
        public static final int OccupationType_GURU_VALUE = 15;
        /**
         * <code>OccupationType_IBU_RUMAH_TANGGA = 16;</code>
         */
        public static final int OccupationType_IBU_RUMAH_TANGGA_VALUE = 16;
        /**
         * <code>OccupationType_INDUSTRI = 17;</code>
         */
        public static final int OccupationType_INDUSTRI_VALUE = 17;
        /**
         * <code>OccupationType_JURU_MASAK = 18;</code>
         */
        public static final int OccupationType_JURU_MASAK_VALUE = 18;
        /**
         * <code>OccupationType_KARYAWAN_SWASTA = 19;</code>
         */
        public static final int OccupationType_KARYAWAN_SWASTA_VALUE = 19;
        /**
         * <code>OccupationType_KARYAWAN_BUMD = 20;</code>
         */
        public static final int OccupationType_KARYAWAN_BUMD_VALUE = 20;
        /**
         * <code>OccupationType_KARYAWAN_BUMN = 21;</code>
         */
        public static final int OccupationType_KARYAWAN_BUMN_VALUE = 21;
        /**
         * <code>OccupationType_KARYAWAN_HONORER = 22;</code>
         */
        public static final int OccupationType_KARYAWAN_HONORER_VALUE = 22;
        /**
         * <code>OccupationType_KEPOLISIAN_RI = 23;</code>
         */
        public static final int OccupationType_KEPOLISIAN_RI_VALUE = 23;
        /**
         * <code>OccupationType_KONSTRUKSI = 24;</code>
         */
        public static final int OccupationType_KONSTRUKSI_VALUE = 24;
        /**
         * <code>OccupationType_KONSULTAN = 25;</code>
         */
        public static final int OccupationType_KONSULTAN_VALUE = 25;
        /**
         * <code>OccupationType_MAHASISWA = 26;</code>
         */
        public static final int OccupationType_MAHASISWA_VALUE = 26;
        /**
         * <code>OccupationType_MENGURUS_RUMAH_TANGGA = 27;</code>
         */
        public static final int OccupationType_MENGURUS_RUMAH_TANGGA_VALUE = 27;
        /**
         * <code>OccupationType_MEKANIK = 28;</code>
         */
        public static final int OccupationType_MEKANIK_VALUE = 28;
        /**
         * <code>OccupationType_NELAYAN_PERIKANAN = 29;</code>
         */
        public static final int OccupationType_NELAYAN_PERIKANAN_VALUE = 29;
        /**
         * <code>OccupationType_PEDAGANG = 30;</code>
         */
        public static final int OccupationType_PEDAGANG_VALUE = 30;
        /**
         * <code>OccupationType_PELAJAR_MAHASISWA = 31;</code>
         */
        public static final int OccupationType_PELAJAR_MAHASISWA_VALUE = 31;
        /**
         * <code>OccupationType_PEGAWAI_NEGRI_SIPIL = 32;</code>
         */
        public static final int OccupationType_PEGAWAI_NEGRI_SIPIL_VALUE = 32;
        /**
         * <code>OccupationType_PEKERJAAN_LAINNYA = 33;</code>
         */
        public static final int OccupationType_PEKERJAAN_LAINNYA_VALUE = 33;
        /**
         * <code>OccupationType_PELAUT = 34;</code>
         */
        public static final int OccupationType_PELAUT_VALUE = 34;
        /**
         * <code>OccupationType_PEMBANTU_RUMAH_TANGGA = 35;</code>
         */
        public static final int OccupationType_PEMBANTU_RUMAH_TANGGA_VALUE = 35;
        /**
         * <code>OccupationType_PENATA_BUSANA = 36;</code>
         */
        public static final int OccupationType_PENATA_BUSANA_VALUE = 36;
        /**
         * <code>OccupationType_PENATA_RAMBUT = 37;</code>
         */
        public static final int OccupationType_PENATA_RAMBUT_VALUE = 37;
        /**
         * <code>OccupationType_PENATA_RIAS = 38;</code>
         */
        public static final int OccupationType_PENATA_RIAS_VALUE = 38;
        /**
         * <code>OccupationType_PENDETA = 39;</code>
         */
        public static final int OccupationType_PENDETA_VALUE = 39;
        /**
         * <code>OccupationType_PENELITI = 40;</code>
         */
        public static final int OccupationType_PENELITI_VALUE = 40;
        /**
         * <code>OccupationType_PENGACARA = 41;</code>
         */
        public static final int OccupationType_PENGACARA_VALUE = 41;
        /**
         * <code>OccupationType_PENSIUNAN = 42;</code>
         */
        public static final int OccupationType_PENSIUNAN_VALUE = 42;
        /**
         * <code>OccupationType_PENYIAR_TELEVISI = 43;</code>
         */
        public static final int OccupationType_PENYIAR_TELEVISI_VALUE = 43;
        /**
         * <code>OccupationType_PERAWAT = 44;</code>
         */
        public static final int OccupationType_PERAWAT_VALUE = 44;
        /**
         * <code>OccupationType_PETERNAK = 45;</code>
         */
        public static final int OccupationType_PETERNAK_VALUE = 45;
        /**
         * <code>OccupationType_PILOT = 46;</code>
         */
        public static final int OccupationType_PILOT_VALUE = 46;
        /**
         * <code>OccupationType_PSIKOLOG = 47;</code>
         */
        public static final int OccupationType_PSIKOLOG_VALUE = 47;
        /**
         * <code>OccupationType_SENIMAN = 48;</code>
         */
        public static final int OccupationType_SENIMAN_VALUE = 48;
        /**
         * <code>OccupationType_SOPIR = 49;</code>
         */
        public static final int OccupationType_SOPIR_VALUE = 49;
        /**
         * <code>OccupationType_TIDAK_BEKERJA = 50;</code>
         */
        public static final int OccupationType_TIDAK_BEKERJA_VALUE = 50;
        /**
         * <code>OccupationType_TNI = 51;</code>
         */
        public static final int OccupationType_TNI_VALUE = 51;
        /**
         * <code>OccupationType_TNI_AD = 52;</code>
         */
        public static final int OccupationType_TNI_AD_VALUE = 52;
        /**
         * <code>OccupationType_TUKANG_CUKUR = 53;</code>
         */
        public static final int OccupationType_TUKANG_CUKUR_VALUE = 53;
        /**
         * <code>OccupationType_TUKANG_JAHIT = 54;</code>
         */
        public static final int OccupationType_TUKANG_JAHIT_VALUE = 54;
        /**
         * <code>OccupationType_WARTAWAN = 55;</code>
         */
        public static final int OccupationType_WARTAWAN_VALUE = 55;
        /**
         * <code>OccupationType_WIRASWASTA = 56;</code>
         */
        public static final int OccupationType_WIRASWASTA_VALUE = 56;
        /**
         * <code>OccupationType_Other = 99;</code>
         */
        public static final int OccupationType_Other_VALUE = 99;

        /**
         * Returns the wire number, which differs from the ordinal for the last real constant:
         * OccupationType_Other gives 99, not 57.
         */
        public final int getNumber() {
            // Throws for the sentinel.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static OccupationType valueOf(int value) {
            // Alias of forNumber; numbers 57 to 98 still give null.
            return forNumber(value);
        }

        /**
         * Exact lookup over 0 to 56 plus 99; numbers are matched as written, never by position.
         */
        public static OccupationType forNumber(int value) {
            switch (value) {
                case 0:
                    // An unset proto3 field decodes to OccupationType_Unknown.
                    return OccupationType_Unknown;
                case 1:
                    return OccupationType_AKUNTAN;
                case 2:
                    return OccupationType_ANGGOTA_DPRD;
                case 3:
                    return OccupationType_ANGGOTA_DPRD_PROP;
                case 4:
                    return OccupationType_APOTEKER;
                case 5:
                    return OccupationType_ARSITEK;
                case 6:
                    return OccupationType_BELUM_TIDAK_BEKERJA;
                case 7:
                    return OccupationType_BIDAN;
                case 8:
                    return OccupationType_BINONG;
                case 9:
                    return OccupationType_BURUH;
                case 10:
                    return OccupationType_BURUH_HARIAN_LEPAS;
                case 11:
                    return OccupationType_BURUH_PETERNAKAN;
                case 12:
                    return OccupationType_BURUH_TANI_PERKEBUNAN;
                case 13:
                    return OccupationType_DOKTER;
                case 14:
                    return OccupationType_DOSEN;
                case 15:
                    return OccupationType_GURU;
                case 16:
                    return OccupationType_IBU_RUMAH_TANGGA;
                case 17:
                    return OccupationType_INDUSTRI;
                case 18:
                    return OccupationType_JURU_MASAK;
                case 19:
                    return OccupationType_KARYAWAN_SWASTA;
                case 20:
                    return OccupationType_KARYAWAN_BUMD;
                case 21:
                    return OccupationType_KARYAWAN_BUMN;
                case 22:
                    return OccupationType_KARYAWAN_HONORER;
                case 23:
                    return OccupationType_KEPOLISIAN_RI;
                case 24:
                    return OccupationType_KONSTRUKSI;
                case 25:
                    return OccupationType_KONSULTAN;
                case 26:
                    return OccupationType_MAHASISWA;
                case 27:
                    return OccupationType_MENGURUS_RUMAH_TANGGA;
                case 28:
                    return OccupationType_MEKANIK;
                case 29:
                    return OccupationType_NELAYAN_PERIKANAN;
                case 30:
                    return OccupationType_PEDAGANG;
                case 31:
                    return OccupationType_PELAJAR_MAHASISWA;
                case 32:
                    return OccupationType_PEGAWAI_NEGRI_SIPIL;
                case 33:
                    return OccupationType_PEKERJAAN_LAINNYA;
                case 34:
                    return OccupationType_PELAUT;
                case 35:
                    return OccupationType_PEMBANTU_RUMAH_TANGGA;
                case 36:
                    return OccupationType_PENATA_BUSANA;
                case 37:
                    return OccupationType_PENATA_RAMBUT;
                case 38:
                    return OccupationType_PENATA_RIAS;
                case 39:
                    return OccupationType_PENDETA;
                case 40:
                    return OccupationType_PENELITI;
                case 41:
                    return OccupationType_PENGACARA;
                case 42:
                    return OccupationType_PENSIUNAN;
                case 43:
                    return OccupationType_PENYIAR_TELEVISI;
                case 44:
                    return OccupationType_PERAWAT;
                case 45:
                    return OccupationType_PETERNAK;
                case 46:
                    return OccupationType_PILOT;
                case 47:
                    return OccupationType_PSIKOLOG;
                case 48:
                    return OccupationType_SENIMAN;
                case 49:
                    return OccupationType_SOPIR;
                case 50:
                    return OccupationType_TIDAK_BEKERJA;
                case 51:
                    return OccupationType_TNI;
                case 52:
                    return OccupationType_TNI_AD;
                case 53:
                    return OccupationType_TUKANG_CUKUR;
                case 54:
                    return OccupationType_TUKANG_JAHIT;
                case 55:
                    return OccupationType_WARTAWAN;
                case 56:
                    return OccupationType_WIRASWASTA;
                // Number 99 skips the unused range 57 to 98, so it is matched explicitly; e.g.
                // forNumber(57) falls to the default branch while forNumber(99) returns
                // OccupationType_Other.
                case 99:
                    return OccupationType_Other;
                default:
                    // Numbers in the gap and beyond it, as well as negatives, give null.
                    return null;
            }
        }

        /**
         * Shared lookup map.
         */
        public static com.google.protobuf.Internal.EnumLiteMap<OccupationType>
        internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * Built once; it forwards to forNumber, so the gap rule is the same here.
         */
        private static final com.google.protobuf.Internal.EnumLiteMap<
                OccupationType> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<OccupationType>() {
                    // Null for numbers in the gap is passed through.
                    public OccupationType findValueByNumber(int number) {
                        return OccupationType.forNumber(number);
                    }
                };

        /**
         * Reflection descriptor for an occupation.
         */
        public final com.google.protobuf.Descriptors.EnumValueDescriptor
        getValueDescriptor() {
            // The sentinel has no descriptor entry.
            if (this == UNRECOGNIZED) {
                throw new IllegalStateException(
                        "Can't get the descriptor of an unrecognized enum value.");
            }
            // Indexes by ordinal, not by number; this is what lets OccupationType_Other, number
            // 99, reach its descriptor at position 57 in a list with no gaps.
            return getDescriptor().getValues().get(ordinal());
        }

        /**
         * Instance accessor.
         */
        public final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptorForType() {
            return getDescriptor();
        }

        public static final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptor() {
            // Position 10 among the file descriptor's enums.
            return OnboardingRequest.getDescriptor().getEnumTypes().get(10);
        }

        /**
         * Cached 59-element array; slot 57 is OccupationType_Other and slot 58 the sentinel.
         */
        private static final OccupationType[] VALUES = values();

        public static OccupationType valueOf(
                com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
            // Refuses descriptors from other enum types.
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            // Index -1 maps to the sentinel.
            if (desc.getIndex() == -1) {
                return UNRECOGNIZED;
            }
            // Indexes are positions, so a descriptor with index 57 returns OccupationType_Other
            // even though its number is 99.
            return VALUES[desc.getIndex()];
        }

        /**
         * Wire number, which for this enum is not always the ordinal.
         */
        private final int value;

        /**
         * Stores each occupation's number as declared.
         */
        private OccupationType(int value) {
            this.value = value;
        }

        // @@protoc_insertion_point(enum_scope:protobuf.OccupationType)
    }

    /**
     * <pre>
     *经营的业务范围级别
     * </pre>
     * <p>
     * Protobuf enum {@code protobuf.MerchantCategoryLevel}
     */
    public enum MerchantCategoryLevel
            implements com.google.protobuf.ProtocolMessageEnum {
        /**
         * <code>CategoryLevel_Unknown = 0;</code>
         */
        CategoryLevel_Unknown(0),
        /**
         * <code>CategoryLevel_Level1 = 1;</code>
         */
        CategoryLevel_Level1(1),
        /**
         * <code>CategoryLevel_Level2 = 2;</code>
         */
        CategoryLevel_Level2(2),
        /**
         * <code>CategoryLevel_Level3 = 3;</code>
         */
        CategoryLevel_Level3(3),
        /**
         * Sentinel after the four declared levels, at ordinal 4. The constants use a
         * CategoryLevel_ prefix rather than the enum's own name.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>CategoryLevel_Unknown = 0;</code>
         */
        public static final int CategoryLevel_Unknown_VALUE = 0;
        /**
         * <code>CategoryLevel_Level1 = 1;</code>
         */
        public static final int CategoryLevel_Level1_VALUE = 1;
        /**
         * <code>CategoryLevel_Level2 = 2;</code>
         */
        public static final int CategoryLevel_Level2_VALUE = 2;
        /**
         * <code>CategoryLevel_Level3 = 3;</code>
         */
        public static final int CategoryLevel_Level3_VALUE = 3;

        /**
         * Returns the number, e.g. 2 for CategoryLevel_Level2.
         */
        public final int getNumber() {
            // Throws for the sentinel.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static MerchantCategoryLevel valueOf(int value) {
            // Alias of forNumber.
            return forNumber(value);
        }

        /**
         * Exact lookup over 0 to 3, returning the CategoryLevel_ constants.
         */
        public static MerchantCategoryLevel forNumber(int value) {
            switch (value) {
                case 0:
                    // An unset proto3 field decodes to CategoryLevel_Unknown.
                    return CategoryLevel_Unknown;
                case 1:
                    return CategoryLevel_Level1;
                case 2:
                    return CategoryLevel_Level2;
                case 3:
                    return CategoryLevel_Level3;
                default:
                    // Numbers such as 4 give null.
                    return null;
            }
        }

        /**
         * Shared lookup map.
         */
        public static com.google.protobuf.Internal.EnumLiteMap<MerchantCategoryLevel>
        internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * Stateless forwarder built once.
         */
        private static final com.google.protobuf.Internal.EnumLiteMap<
                MerchantCategoryLevel> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<MerchantCategoryLevel>() {
                    // Null passes through for unknown numbers.
                    public MerchantCategoryLevel findValueByNumber(int number) {
                        return MerchantCategoryLevel.forNumber(number);
                    }
                };

        /**
         * Reflection descriptor for a level.
         */
        public final com.google.protobuf.Descriptors.EnumValueDescriptor
        getValueDescriptor() {
            // The sentinel has no descriptor entry.
            if (this == UNRECOGNIZED) {
                throw new IllegalStateException(
                        "Can't get the descriptor of an unrecognized enum value.");
            }
            // Ordinal lookup; CategoryLevel_Level3, ordinal 3, gets the fourth entry.
            return getDescriptor().getValues().get(ordinal());
        }

        /**
         * Instance accessor.
         */
        public final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptorForType() {
            return getDescriptor();
        }

        public static final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptor() {
            // Position 11 among the enums in the file descriptor.
            return OnboardingRequest.getDescriptor().getEnumTypes().get(11);
        }

        /**
         * Cached values(), sentinel in slot 4.
         */
        private static final MerchantCategoryLevel[] VALUES = values();

        public static MerchantCategoryLevel valueOf(
                com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
            // Refuses descriptors of other enum types.
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            // Index -1 maps to the sentinel.
            if (desc.getIndex() == -1) {
                return UNRECOGNIZED;
            }
            // Index equals ordinal, e.g. 1 gives CategoryLevel_Level1.
            return VALUES[desc.getIndex()];
        }

        /**
         * Wire number for the level.
         */
        private final int value;

        /**
         * Stores each level's number.
         */
        private MerchantCategoryLevel(int value) {
            this.value = value;
        }

        // @@protoc_insertion_point(enum_scope:protobuf.MerchantCategoryLevel)
    }

    /**
     * <pre>
     *拒绝字段Id对照
     * </pre>
     * <p>
     * Protobuf enum {@code protobuf.RejectFieldId}
     */
    public enum RejectFieldId
            implements com.google.protobuf.ProtocolMessageEnum {
        /**
         * <code>RejectFieldId_None = 0;</code>
         */
        RejectFieldId_None(0),
        /**
         * <pre>
         *身份证信息
         * </pre>
         * <p>
         * <code>RejectFieldId_IdentityInfo_Id_Car_Type = 1;</code>
         */
        RejectFieldId_IdentityInfo_Id_Car_Type(1),
        /**
         * <code>RejectFieldId_IdentityInfo_Id_Card_Photo = 2;</code>
         */
        RejectFieldId_IdentityInfo_Id_Card_Photo(2),
        /**
         * <code>RejectFieldId_IdentityInfo_Id_Number = 3;</code>
         */
        RejectFieldId_IdentityInfo_Id_Number(3),
        /**
         * <code>RejectFieldId_IdentityInfo_Full_Name = 4;</code>
         */
        RejectFieldId_IdentityInfo_Full_Name(4),
        /**
         * <code>RejectFieldId_IdentityInfo_Place_Of_Birth = 5;</code>
         */
        RejectFieldId_IdentityInfo_Place_Of_Birth(5),
        /**
         * <code>RejectFieldId_IdentityInfo_Date_Of_Birth = 6;</code>
         */
        RejectFieldId_IdentityInfo_Date_Of_Birth(6),
        /**
         * <code>RejectFieldId_IdentityInfo_Gender = 7;</code>
         */
        RejectFieldId_IdentityInfo_Gender(7),
        /**
         * <code>RejectFieldId_IdentityInfo_Occupation = 8;</code>
         */
        RejectFieldId_IdentityInfo_Occupation(8),
        /**
         * <code>RejectFieldId_IdentityInfo_Other_Occupation = 9;</code>
         */
        RejectFieldId_IdentityInfo_Other_Occupation(9),
        /**
         * <code>RejectFieldId_IdentityInfo_State = 10;</code>
         */
        RejectFieldId_IdentityInfo_State(10),
        /**
         * <code>RejectFieldId_IdentityInfo_City = 11;</code>
         */
        RejectFieldId_IdentityInfo_City(11),
        /**
         * <code>RejectFieldId_IdentityInfo_District = 12;</code>
         */
        RejectFieldId_IdentityInfo_District(12),
        /**
         * <code>RejectFieldId_IdentityInfo_Postal_Code = 13;</code>
         */
        RejectFieldId_IdentityInfo_Postal_Code(13),
        /**
         * <code>RejectFieldId_IdentityInfo_Detail_Addr = 14;</code>
         */
        RejectFieldId_IdentityInfo_Detail_Addr(14),
        /**
         * <pre>
         *关联凭证
         * </pre>
         * <p>
         * <code>RejectFieldId_IdentityInfo_Support_Doc = 15;</code>
         */
        RejectFieldId_IdentityInfo_Support_Doc(15),
        /**
         * <pre>
         *人脸照片
         * </pre>
         * <p>
         * <code>RejectFieldId_FacialInfo_Live_Check_Photo = 20;</code>
         */
        RejectFieldId_FacialInfo_Live_Check_Photo(20),
        /**
         * <code>RejectFieldId_FacialInfo_Self_Portrait_Photo = 21;</code>
         */
        RejectFieldId_FacialInfo_Self_Portrait_Photo(21),
        /**
         * <pre>
         *商户信息
         * </pre>
         * <p>
         * <code>RejectFieldId_Merchant_Phone = 30;</code>
         */
        RejectFieldId_Merchant_Phone(30),
        /**
         * <code>RejectFieldId_Merchant_Email = 31;</code>
         */
        RejectFieldId_Merchant_Email(31),
        /**
         * <pre>
         *经营的业务范围
         * </pre>
         * <p>
         * <code>RejectFieldId_Merchant_Merchant_Category1 = 32;</code>
         */
        RejectFieldId_Merchant_Merchant_Category1(32),
        /**
         * <code>RejectFieldId_Merchant_Merchant_Category2 = 33;</code>
         */
        RejectFieldId_Merchant_Merchant_Category2(33),
        /**
         * <code>RejectFieldId_Merchant_Merchant_Category3 = 34;</code>
         */
        RejectFieldId_Merchant_Merchant_Category3(34),
        /**
         * <pre>
         *年平均营业额分级
         * </pre>
         * <p>
         * <code>RejectFieldId_Merchant_Average_Annual_Revenue = 35;</code>
         */
        RejectFieldId_Merchant_Average_Annual_Revenue(35),
        /**
         * <pre>
         *门店信息
         * </pre>
         * <p>
         * <code>RejectFieldId_Store_Phone = 50;</code>
         */
        RejectFieldId_Store_Phone(50),
        /**
         * <code>RejectFieldId_Store_Email = 51;</code>
         */
        RejectFieldId_Store_Email(51),
        /**
         * <code>RejectFieldId_Store_Full_Name = 52;</code>
         */
        RejectFieldId_Store_Full_Name(52),
        /**
         * <code>RejectFieldId_Store_Short_Name = 53;</code>
         */
        RejectFieldId_Store_Short_Name(53),
        /**
         * <code>RejectFieldId_Store_State = 54;</code>
         */
        RejectFieldId_Store_State(54),
        /**
         * <code>RejectFieldId_Store_City = 55;</code>
         */
        RejectFieldId_Store_City(55),
        /**
         * <code>RejectFieldId_Store_District = 56;</code>
         */
        RejectFieldId_Store_District(56),
        /**
         * <code>RejectFieldId_Store_Postal_Code = 57;</code>
         */
        RejectFieldId_Store_Postal_Code(57),
        /**
         * <code>RejectFieldId_Store_Detail_Addr = 58;</code>
         */
        RejectFieldId_Store_Detail_Addr(58),
        /**
         * <code>RejectFieldId_Store_Other_Detail_Addr = 59;</code>
         */
        RejectFieldId_Store_Other_Detail_Addr(59),
        /**
         * <code>RejectFieldId_Store_Lat = 60;</code>
         */
        RejectFieldId_Store_Lat(60),
        /**
         * <code>RejectFieldId_Store_Lng = 61;</code>
         */
        RejectFieldId_Store_Lng(61),
        /**
         * <code>RejectFieldId_Store_Has_Nmid = 62;</code>
         */
        RejectFieldId_Store_Has_Nmid(62),
        /**
         * <code>RejectFieldId_Store_Nmid_Number = 63;</code>
         */
        RejectFieldId_Store_Nmid_Number(63),
        /**
         * <code>RejectFieldId_Store_Store_Photo = 64;</code>
         */
        RejectFieldId_Store_Store_Photo(64),
        /**
         * <pre>
         *银行账号
         * </pre>
         * <p>
         * <code>RejectFieldId_BA_Bank_Id = 70;</code>
         */
        RejectFieldId_BA_Bank_Id(70),
        /**
         * <code>RejectFieldId_BA_Bank_Account_Number = 71;</code>
         */
        RejectFieldId_BA_Bank_Account_Number(71),
        /**
         * <code>RejectFieldId_BA_Bank_Account_Name = 72;</code>
         */
        RejectFieldId_BA_Bank_Account_Name(72),
        /**
         * <code>RejectFieldId_BA_Settlement_Email = 73;</code>
         */
        RejectFieldId_BA_Settlement_Email(73),
        /**
         * <code>RejectFieldId_BA_Letter_Of_Attorney = 74;</code>
         */
        RejectFieldId_BA_Letter_Of_Attorney(74),
        /**
         * <pre>
         *业务信息
         * </pre>
         * <p>
         * <code>RejectFieldId_ServiceInfo_Service_List = 80;</code>
         */
        RejectFieldId_ServiceInfo_Service_List(80),
        /**
         * <code>RejectFieldId_ServiceInfo_Food_Has_Pb1 = 81;</code>
         */
        RejectFieldId_ServiceInfo_Food_Has_Pb1(81),
        /**
         * <code>RejectFieldId_ServiceInfo_Food_Npwpd_Number = 82;</code>
         */
        RejectFieldId_ServiceInfo_Food_Npwpd_Number(82),
        /**
         * <code>RejectFieldId_ServiceInfo_Food_Npwpd_Photo = 83;</code>
         */
        RejectFieldId_ServiceInfo_Food_Npwpd_Photo(83),
        /**
         * <code>RejectFieldId_ServiceInfo_Food_Restaurant_Logo = 84;</code>
         */
        RejectFieldId_ServiceInfo_Food_Restaurant_Logo(84),
        /**
         * <code>RejectFieldId_ServiceInfo_Food_Restaurant_Banner = 85;</code>
         */
        RejectFieldId_ServiceInfo_Food_Restaurant_Banner(85),
        /**
         * Sentinel after 50 declared field ids. The numbers come in blocks with gaps (0 to 15, 20
         * to 21, 30 to 35, 50 to 64, 70 to 74, 80 to 85), while the ordinals run 0 to 49 with no
         * gaps, so the sentinel takes ordinal 50.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>RejectFieldId_None = 0;</code>
         */
        public static final int RejectFieldId_None_VALUE = 0;
        /**
         * <pre>
         *身份证信息
         * </pre>
         * <p>
         * <code>RejectFieldId_IdentityInfo_Id_Car_Type = 1;</code>
         */
        public static final int RejectFieldId_IdentityInfo_Id_Car_Type_VALUE = 1;
        /**
         * <code>RejectFieldId_IdentityInfo_Id_Card_Photo = 2;</code>
         */
        public static final int RejectFieldId_IdentityInfo_Id_Card_Photo_VALUE = 2;
        /**
         * <code>RejectFieldId_IdentityInfo_Id_Number = 3;</code>
         */
        public static final int RejectFieldId_IdentityInfo_Id_Number_VALUE = 3;
        /**
         * <code>RejectFieldId_IdentityInfo_Full_Name = 4;</code>
         */
        public static final int RejectFieldId_IdentityInfo_Full_Name_VALUE = 4;
        /**
         * <code>RejectFieldId_IdentityInfo_Place_Of_Birth = 5;</code>
         */
        public static final int RejectFieldId_IdentityInfo_Place_Of_Birth_VALUE = 5;
        /**
         * <code>RejectFieldId_IdentityInfo_Date_Of_Birth = 6;</code>
         */
        public static final int RejectFieldId_IdentityInfo_Date_Of_Birth_VALUE = 6;
        /**
         * <code>RejectFieldId_IdentityInfo_Gender = 7;</code>
         */
        public static final int RejectFieldId_IdentityInfo_Gender_VALUE = 7;
        /**
         * <code>RejectFieldId_IdentityInfo_Occupation = 8;</code>
         */
        public static final int RejectFieldId_IdentityInfo_Occupation_VALUE = 8;
        /**
         * <code>RejectFieldId_IdentityInfo_Other_Occupation = 9;</code>
         */
        public static final int RejectFieldId_IdentityInfo_Other_Occupation_VALUE = 9;
        /**
         * <code>RejectFieldId_IdentityInfo_State = 10;</code>
         */
        public static final int RejectFieldId_IdentityInfo_State_VALUE = 10;
        /**
         * <code>RejectFieldId_IdentityInfo_City = 11;</code>
         */
        public static final int RejectFieldId_IdentityInfo_City_VALUE = 11;
        /**
         * <code>RejectFieldId_IdentityInfo_District = 12;</code>
         */
        public static final int RejectFieldId_IdentityInfo_District_VALUE = 12;
        /**
         * <code>RejectFieldId_IdentityInfo_Postal_Code = 13;</code>
         */
        public static final int RejectFieldId_IdentityInfo_Postal_Code_VALUE = 13;
        /**
         * <code>RejectFieldId_IdentityInfo_Detail_Addr = 14;</code>
         */
        public static final int RejectFieldId_IdentityInfo_Detail_Addr_VALUE = 14;
        /**
         * <pre>
         *关联凭证
         * </pre>
         * <p>
         * <code>RejectFieldId_IdentityInfo_Support_Doc = 15;</code>
         */
        public static final int RejectFieldId_IdentityInfo_Support_Doc_VALUE = 15;
        /**
         * <pre>
         *人脸照片
         * </pre>
         * <p>
         * <code>RejectFieldId_FacialInfo_Live_Check_Photo = 20;</code>
         */
        public static final int RejectFieldId_FacialInfo_Live_Check_Photo_VALUE = 20;
        /**
         * <code>RejectFieldId_FacialInfo_Self_Portrait_Photo = 21;</code>
         */
        public static final int RejectFieldId_FacialInfo_Self_Portrait_Photo_VALUE = 21;
        /**
         * <pre>
         *商户信息
         * </pre>
         * <p>
         * <code>RejectFieldId_Merchant_Phone = 30;</code>
         */
        public static final int RejectFieldId_Merchant_Phone_VALUE = 30;
        /**
         * <code>RejectFieldId_Merchant_Email = 31;</code>
         */
        public static final int RejectFieldId_Merchant_Email_VALUE = 31;
        /**
         * <pre>
         *经营的业务范围
         * </pre>
         * <p>
         * <code>RejectFieldId_Merchant_Merchant_Category1 = 32;</code>
         */
        public static final int RejectFieldId_Merchant_Merchant_Category1_VALUE = 32;
        /**
         * <code>RejectFieldId_Merchant_Merchant_Category2 = 33;</code>
         */
        public static final int RejectFieldId_Merchant_Merchant_Category2_VALUE = 33;
        /**
         * <code>RejectFieldId_Merchant_Merchant_Category3 = 34;</code>
         */
        public static final int RejectFieldId_Merchant_Merchant_Category3_VALUE = 34;
        /**
         * <pre>
         *年平均营业额分级
         * </pre>
         * <p>
         * <code>RejectFieldId_Merchant_Average_Annual_Revenue = 35;</code>
         */
        public static final int RejectFieldId_Merchant_Average_Annual_Revenue_VALUE = 35;
        /**
         * <pre>
         *门店信息
         * </pre>
         * <p>
         * <code>RejectFieldId_Store_Phone = 50;</code>
         */
        public static final int RejectFieldId_Store_Phone_VALUE = 50;
        /**
         * <code>RejectFieldId_Store_Email = 51;</code>
         */
        public static final int RejectFieldId_Store_Email_VALUE = 51;
        /**
         * <code>RejectFieldId_Store_Full_Name = 52;</code>
         */
        public static final int RejectFieldId_Store_Full_Name_VALUE = 52;
        /**
         * <code>RejectFieldId_Store_Short_Name = 53;</code>
         */
        public static final int RejectFieldId_Store_Short_Name_VALUE = 53;
        /**
         * <code>RejectFieldId_Store_State = 54;</code>
         */
        public static final int RejectFieldId_Store_State_VALUE = 54;
        /**
         * <code>RejectFieldId_Store_City = 55;</code>
         */
        public static final int RejectFieldId_Store_City_VALUE = 55;
        /**
         * <code>RejectFieldId_Store_District = 56;</code>
         */
        public static final int RejectFieldId_Store_District_VALUE = 56;
        /**
         * <code>RejectFieldId_Store_Postal_Code = 57;</code>
         */
        public static final int RejectFieldId_Store_Postal_Code_VALUE = 57;
        /**
         * <code>RejectFieldId_Store_Detail_Addr = 58;</code>
         */
        public static final int RejectFieldId_Store_Detail_Addr_VALUE = 58;
        /**
         * <code>RejectFieldId_Store_Other_Detail_Addr = 59;</code>
         */
        public static final int RejectFieldId_Store_Other_Detail_Addr_VALUE = 59;
        /**
         * <code>RejectFieldId_Store_Lat = 60;</code>
         */
        public static final int RejectFieldId_Store_Lat_VALUE = 60;
        /**
         * <code>RejectFieldId_Store_Lng = 61;</code>
         */
        public static final int RejectFieldId_Store_Lng_VALUE = 61;
        /**
         * <code>RejectFieldId_Store_Has_Nmid = 62;</code>
         */
        public static final int RejectFieldId_Store_Has_Nmid_VALUE = 62;
        /**
         * <code>RejectFieldId_Store_Nmid_Number = 63;</code>
         */
        public static final int RejectFieldId_Store_Nmid_Number_VALUE = 63;
        /**
         * <code>RejectFieldId_Store_Store_Photo = 64;</code>
         */
        public static final int RejectFieldId_Store_Store_Photo_VALUE = 64;
        /**
         * <pre>
         *银行账号
         * </pre>
         * <p>
         * <code>RejectFieldId_BA_Bank_Id = 70;</code>
         */
        public static final int RejectFieldId_BA_Bank_Id_VALUE = 70;
        /**
         * <code>RejectFieldId_BA_Bank_Account_Number = 71;</code>
         */
        public static final int RejectFieldId_BA_Bank_Account_Number_VALUE = 71;
        /**
         * <code>RejectFieldId_BA_Bank_Account_Name = 72;</code>
         */
        public static final int RejectFieldId_BA_Bank_Account_Name_VALUE = 72;
        /**
         * <code>RejectFieldId_BA_Settlement_Email = 73;</code>
         */
        public static final int RejectFieldId_BA_Settlement_Email_VALUE = 73;
        /**
         * <code>RejectFieldId_BA_Letter_Of_Attorney = 74;</code>
         */
        public static final int RejectFieldId_BA_Letter_Of_Attorney_VALUE = 74;
        /**
         * <pre>
         *业务信息
         * </pre>
         * <p>
         * <code>RejectFieldId_ServiceInfo_Service_List = 80;</code>
         */
        public static final int RejectFieldId_ServiceInfo_Service_List_VALUE = 80;
        /**
         * <code>RejectFieldId_ServiceInfo_Food_Has_Pb1 = 81;</code>
         */
        public static final int RejectFieldId_ServiceInfo_Food_Has_Pb1_VALUE = 81;
        /**
         * <code>RejectFieldId_ServiceInfo_Food_Npwpd_Number = 82;</code>
         */
        public static final int RejectFieldId_ServiceInfo_Food_Npwpd_Number_VALUE = 82;
        /**
         * <code>RejectFieldId_ServiceInfo_Food_Npwpd_Photo = 83;</code>
         */
        public static final int RejectFieldId_ServiceInfo_Food_Npwpd_Photo_VALUE = 83;
        /**
         * <code>RejectFieldId_ServiceInfo_Food_Restaurant_Logo = 84;</code>
         */
        public static final int RejectFieldId_ServiceInfo_Food_Restaurant_Logo_VALUE = 84;
        /**
         * <code>RejectFieldId_ServiceInfo_Food_Restaurant_Banner = 85;</code>
         */
        public static final int RejectFieldId_ServiceInfo_Food_Restaurant_Banner_VALUE = 85;

        /**
         * Returns the declared number, which drifts from the ordinal after the first gap; e.g.
         * RejectFieldId_Store_Phone returns 50 though its ordinal is 24.
         */
        public final int getNumber() {
            // Throws for the sentinel.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            // The wire number may exceed the count of constants, so this value must not be used as
            // an array index.
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static RejectFieldId valueOf(int value) {
            // Alias of forNumber; numbers inside the gaps still give null.
            return forNumber(value);
        }

        /**
         * Exact lookup over the declared blocks; numbers are matched one by one, so a number
         * inside a gap, e.g. 16, falls to the default branch.
         */
        public static RejectFieldId forNumber(int value) {
            switch (value) {
                case 0:
                    // An unset proto3 field decodes to RejectFieldId_None.
                    return RejectFieldId_None;
                case 1:
                    return RejectFieldId_IdentityInfo_Id_Car_Type;
                case 2:
                    return RejectFieldId_IdentityInfo_Id_Card_Photo;
                case 3:
                    return RejectFieldId_IdentityInfo_Id_Number;
                case 4:
                    return RejectFieldId_IdentityInfo_Full_Name;
                case 5:
                    return RejectFieldId_IdentityInfo_Place_Of_Birth;
                case 6:
                    return RejectFieldId_IdentityInfo_Date_Of_Birth;
                case 7:
                    return RejectFieldId_IdentityInfo_Gender;
                case 8:
                    return RejectFieldId_IdentityInfo_Occupation;
                case 9:
                    return RejectFieldId_IdentityInfo_Other_Occupation;
                case 10:
                    return RejectFieldId_IdentityInfo_State;
                case 11:
                    return RejectFieldId_IdentityInfo_City;
                case 12:
                    return RejectFieldId_IdentityInfo_District;
                case 13:
                    return RejectFieldId_IdentityInfo_Postal_Code;
                case 14:
                    return RejectFieldId_IdentityInfo_Detail_Addr;
                case 15:
                    return RejectFieldId_IdentityInfo_Support_Doc;
                // The facial block starts at 20, leaving 16 to 19 without a constant.
                case 20:
                    return RejectFieldId_FacialInfo_Live_Check_Photo;
                case 21:
                    return RejectFieldId_FacialInfo_Self_Portrait_Photo;
                // The merchant block starts at 30, after the gap 22 to 29.
                case 30:
                    return RejectFieldId_Merchant_Phone;
                case 31:
                    return RejectFieldId_Merchant_Email;
                case 32:
                    return RejectFieldId_Merchant_Merchant_Category1;
                case 33:
                    return RejectFieldId_Merchant_Merchant_Category2;
                case 34:
                    return RejectFieldId_Merchant_Merchant_Category3;
                case 35:
                    return RejectFieldId_Merchant_Average_Annual_Revenue;
                // The store block starts at 50, after the gap 36 to 49; RejectFieldId_Store_Phone
                // is ordinal 24 here.
                case 50:
                    return RejectFieldId_Store_Phone;
                case 51:
                    return RejectFieldId_Store_Email;
                case 52:
                    return RejectFieldId_Store_Full_Name;
                case 53:
                    return RejectFieldId_Store_Short_Name;
                case 54:
                    return RejectFieldId_Store_State;
                case 55:
                    return RejectFieldId_Store_City;
                case 56:
                    return RejectFieldId_Store_District;
                case 57:
                    return RejectFieldId_Store_Postal_Code;
                case 58:
                    return RejectFieldId_Store_Detail_Addr;
                case 59:
                    return RejectFieldId_Store_Other_Detail_Addr;
                case 60:
                    return RejectFieldId_Store_Lat;
                case 61:
                    return RejectFieldId_Store_Lng;
                case 62:
                    return RejectFieldId_Store_Has_Nmid;
                case 63:
                    return RejectFieldId_Store_Nmid_Number;
                case 64:
                    return RejectFieldId_Store_Store_Photo;
                // The bank account block starts at 70, after the gap 65 to 69.
                case 70:
                    return RejectFieldId_BA_Bank_Id;
                case 71:
                    return RejectFieldId_BA_Bank_Account_Number;
                case 72:
                    return RejectFieldId_BA_Bank_Account_Name;
                case 73:
                    return RejectFieldId_BA_Settlement_Email;
                case 74:
                    return RejectFieldId_BA_Letter_Of_Attorney;
                // The service block starts at 80, after the gap 75 to 79, and runs to 85.
                case 80:
                    return RejectFieldId_ServiceInfo_Service_List;
                case 81:
                    return RejectFieldId_ServiceInfo_Food_Has_Pb1;
                case 82:
                    return RejectFieldId_ServiceInfo_Food_Npwpd_Number;
                case 83:
                    return RejectFieldId_ServiceInfo_Food_Npwpd_Photo;
                case 84:
                    return RejectFieldId_ServiceInfo_Food_Restaurant_Logo;
                case 85:
                    return RejectFieldId_ServiceInfo_Food_Restaurant_Banner;
                default:
                    // Any number in a gap, above 85 or negative gives null.
                    return null;
            }
        }

        /**
         * Shared lookup map.
         */
        public static com.google.protobuf.Internal.EnumLiteMap<RejectFieldId>
        internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * Built once; it forwards to forNumber, so gap numbers resolve to null here too.
         */
        private static final com.google.protobuf.Internal.EnumLiteMap<
                RejectFieldId> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<RejectFieldId>() {
                    // Null for gap numbers is passed through.
                    public RejectFieldId findValueByNumber(int number) {
                        return RejectFieldId.forNumber(number);
                    }
                };

        /**
         * Reflection descriptor for a field id.
         */
        public final com.google.protobuf.Descriptors.EnumValueDescriptor
        getValueDescriptor() {
            // The sentinel has no descriptor entry.
            if (this == UNRECOGNIZED) {
                throw new IllegalStateException(
                        "Can't get the descriptor of an unrecognized enum value.");
            }
            // Indexes by ordinal, not number; RejectFieldId_ServiceInfo_Food_Restaurant_Banner,
            // number 85, sits at ordinal 49 in the gap-free descriptor list.
            return getDescriptor().getValues().get(ordinal());
        }

        /**
         * Instance accessor.
         */
        public final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptorForType() {
            return getDescriptor();
        }

        public static final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptor() {
            // Position 12 among the file descriptor's enums.
            return OnboardingRequest.getDescriptor().getEnumTypes().get(12);
        }

        /**
         * Cached 51-element array; slots 0 to 49 are the declared ids and slot 50 is the sentinel.
         */
        private static final RejectFieldId[] VALUES = values();

        public static RejectFieldId valueOf(
                com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
            // Refuses descriptors from other enums.
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            // Index -1 maps to the sentinel.
            if (desc.getIndex() == -1) {
                return UNRECOGNIZED;
            }
            // Descriptor indexes are positions; e.g. index 18 returns
            // RejectFieldId_Merchant_Phone, whose number is 30.
            return VALUES[desc.getIndex()];
        }

        /**
         * Declared wire number, which for this enum often differs from the ordinal.
         */
        private final int value;

        /**
         * Stores each field id's number.
         */
        private RejectFieldId(int value) {
            this.value = value;
        }

        // @@protoc_insertion_point(enum_scope:protobuf.RejectFieldId)
    }

    /**
     * <pre>
     * 变更商户tag类型
     * </pre>
     * <p>
     * Protobuf enum {@code protobuf.CustomerEntityTag}
     */
    public enum CustomerEntityTag
            implements com.google.protobuf.ProtocolMessageEnum {
        /**
         * <code>CustomerEntityTag_Unknown = 0;</code>
         */
        CustomerEntityTag_Unknown(0),
        /**
         * <code>CustomerEntityTag_PEP = 1;</code>
         */
        CustomerEntityTag_PEP(1),
        /**
         * <code>CustomerEntityTag_Rick_Country = 2;</code>
         */
        CustomerEntityTag_Rick_Country(2),
        /**
         * <code>CustomerEntityTag_Adverse_News = 3;</code>
         */
        CustomerEntityTag_Adverse_News(3),
        /**
         * <code>CustomerEntityTag_ECDD_Collectd = 4;</code>
         */
        CustomerEntityTag_ECDD_Collectd(4),
        /**
         * Sentinel after the five declared tags, at ordinal 5.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>CustomerEntityTag_Unknown = 0;</code>
         */
        public static final int CustomerEntityTag_Unknown_VALUE = 0;
        /**
         * <code>CustomerEntityTag_PEP = 1;</code>
         */
        public static final int CustomerEntityTag_PEP_VALUE = 1;
        /**
         * <code>CustomerEntityTag_Rick_Country = 2;</code>
         */
        public static final int CustomerEntityTag_Rick_Country_VALUE = 2;
        /**
         * <code>CustomerEntityTag_Adverse_News = 3;</code>
         */
        public static final int CustomerEntityTag_Adverse_News_VALUE = 3;
        /**
         * <code>CustomerEntityTag_ECDD_Collectd = 4;</code>
         */
        public static final int CustomerEntityTag_ECDD_Collectd_VALUE = 4;

        /**
         * Returns the number, e.g. 4 for CustomerEntityTag_ECDD_Collectd.
         */
        public final int getNumber() {
            // Throws for the sentinel.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static CustomerEntityTag valueOf(int value) {
            // Alias of forNumber.
            return forNumber(value);
        }

        /**
         * Exact lookup over 0 to 4.
         */
        public static CustomerEntityTag forNumber(int value) {
            switch (value) {
                case 0:
                    // An unset proto3 field decodes to CustomerEntityTag_Unknown.
                    return CustomerEntityTag_Unknown;
                case 1:
                    return CustomerEntityTag_PEP;
                case 2:
                    return CustomerEntityTag_Rick_Country;
                case 3:
                    return CustomerEntityTag_Adverse_News;
                case 4:
                    return CustomerEntityTag_ECDD_Collectd;
                default:
                    // Numbers such as 5 give null.
                    return null;
            }
        }

        /**
         * Shared lookup map.
         */
        public static com.google.protobuf.Internal.EnumLiteMap<CustomerEntityTag>
        internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * Stateless forwarder built once.
         */
        private static final com.google.protobuf.Internal.EnumLiteMap<
                CustomerEntityTag> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<CustomerEntityTag>() {
                    // Null passes through for unknown numbers.
                    public CustomerEntityTag findValueByNumber(int number) {
                        return CustomerEntityTag.forNumber(number);
                    }
                };

        /**
         * Reflection descriptor for a tag.
         */
        public final com.google.protobuf.Descriptors.EnumValueDescriptor
        getValueDescriptor() {
            // The sentinel has no descriptor entry.
            if (this == UNRECOGNIZED) {
                throw new IllegalStateException(
                        "Can't get the descriptor of an unrecognized enum value.");
            }
            // Ordinal lookup; CustomerEntityTag_Adverse_News, ordinal 3, gets the fourth entry.
            return getDescriptor().getValues().get(ordinal());
        }

        /**
         * Instance accessor.
         */
        public final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptorForType() {
            return getDescriptor();
        }

        public static final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptor() {
            // Position 13 among the enums in the file descriptor.
            return OnboardingRequest.getDescriptor().getEnumTypes().get(13);
        }

        /**
         * Cached values(), sentinel in slot 5.
         */
        private static final CustomerEntityTag[] VALUES = values();

        public static CustomerEntityTag valueOf(
                com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
            // Refuses descriptors of other enum types.
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            // Index -1 maps to the sentinel.
            if (desc.getIndex() == -1) {
                return UNRECOGNIZED;
            }
            // Index equals ordinal, e.g. 1 gives CustomerEntityTag_PEP.
            return VALUES[desc.getIndex()];
        }

        /**
         * Wire number for the tag.
         */
        private final int value;

        /**
         * Stores each tag's number.
         */
        private CustomerEntityTag(int value) {
            this.value = value;
        }

        // @@protoc_insertion_point(enum_scope:protobuf.CustomerEntityTag)
    }

    /**
     * <pre>
     *entity文件类型
     * </pre>
     * <p>
     * Protobuf enum {@code protobuf.CustomerEntityDocumentType}
     */
    public enum CustomerEntityDocumentType
            implements com.google.protobuf.ProtocolMessageEnum {
        /**
         * <code>CustomerEntityDocumentType_None = 0;</code>
         */
        CustomerEntityDocumentType_None(0),
        /**
         * <code>CustomerEntityDocumentType_EDC_PENALTY_POLICY = 1;</code>
         */
        CustomerEntityDocumentType_EDC_PENALTY_POLICY(1),
        /**
         * <code>CustomerEntityDocumentType_MERCHANT_STATEMENT_LETTER = 2;</code>
         */
        CustomerEntityDocumentType_MERCHANT_STATEMENT_LETTER(2),
        /**
         * <code>CustomerEntityDocumentType_CERTIFICATEOF_COMPANY_REGISTRATION = 3;</code>
         */
        CustomerEntityDocumentType_CERTIFICATEOF_COMPANY_REGISTRATION(3),
        /**
         * <code>CustomerEntityDocumentType_COMPANY_DOMICILE_CERTIFICATE = 4;</code>
         */
        CustomerEntityDocumentType_COMPANY_DOMICILE_CERTIFICATE(4),
        /**
         * <code>CustomerEntityDocumentType_Power_Of_Attorney = 5;</code>
         */
        CustomerEntityDocumentType_Power_Of_Attorney(5),
        /**
         * <code>CustomerEntityDocumentType_DEEDOF_INCORPORATION = 6;</code>
         */
        CustomerEntityDocumentType_DEEDOF_INCORPORATION(6),
        /**
         * <code>CustomerEntityDocumentType_APPROVALFROMTHE_MINISTRYOF_LAWAND_HUMAN_RIGHTSFORTHE_DEEDOF_INCORPORATION = 7;</code>
         */
        CustomerEntityDocumentType_APPROVALFROMTHE_MINISTRYOF_LAWAND_HUMAN_RIGHTSFORTHE_DEEDOF_INCORPORATION(7),
        /**
         * <code>CustomerEntityDocumentType_DEEDOF_ADJUSTMENTOF_ARTICLESOF_ASSOCIATIONINACCORDANCEWITH_LAW_NO = 8;</code>
         */
        CustomerEntityDocumentType_DEEDOF_ADJUSTMENTOF_ARTICLESOF_ASSOCIATIONINACCORDANCEWITH_LAW_NO(8),
        /**
         * <code>CustomerEntityDocumentType_APPROVALFROMTHE_MINISTRYOF_LAWAND_HUMAN_RIGHTSFORTHE_ADJUSTMENTOF_ARTICLESOF_ASSOCIATIONINACCORDANCEWITH_LAW = 9;</code>
         */
        CustomerEntityDocumentType_APPROVALFROMTHE_MINISTRYOF_LAWAND_HUMAN_RIGHTSFORTHE_ADJUSTMENTOF_ARTICLESOF_ASSOCIATIONINACCORDANCEWITH_LAW(9),
        /**
         * <code>CustomerEntityDocumentType_DEEDOF_AMENDMENTTOTHE_LATEST_ARTICLESOF_ASSOCIATION = 10;</code>
         */
        CustomerEntityDocumentType_DEEDOF_AMENDMENTTOTHE_LATEST_ARTICLESOF_ASSOCIATION(10),
        /**
         * <code>CustomerEntityDocumentType_APPROVALFROMTHE_MINISTRYOF_LAWAND_HUMAN_RIGHTSTOTHE_LATEST_ARTICLESOF_ASSOCIATION = 11;</code>
         */
        CustomerEntityDocumentType_APPROVALFROMTHE_MINISTRYOF_LAWAND_HUMAN_RIGHTSTOTHE_LATEST_ARTICLESOF_ASSOCIATION(11),
        /**
         * <code>CustomerEntityDocumentType_DEEDOF_CHANGESINCOMPOSITIONOFTHE_LAST_BOARDOF_DIRECTORS = 12;</code>
         */
        CustomerEntityDocumentType_DEEDOF_CHANGESINCOMPOSITIONOFTHE_LAST_BOARDOF_DIRECTORS(12),
        /**
         * <code>CustomerEntityDocumentType_APPROVALFROMTHE_MINISTRYOF_LAWAND_HUMAN_RIGHTSINCOMPOSITIONOFTHE_LAST_BOARDOF_DIRECTORS = 13;</code>
         */
        CustomerEntityDocumentType_APPROVALFROMTHE_MINISTRYOF_LAWAND_HUMAN_RIGHTSINCOMPOSITIONOFTHE_LAST_BOARDOF_DIRECTORS(13),
        /**
         * <code>CustomerEntityDocumentType_DEEDOF_CHANGESOF_LATEST_COMPOSITION_DEED_REGISTEROF_SHAREHOLDERS = 14;</code>
         */
        CustomerEntityDocumentType_DEEDOF_CHANGESOF_LATEST_COMPOSITION_DEED_REGISTEROF_SHAREHOLDERS(14),
        /**
         * <code>CustomerEntityDocumentType_APPROVALFROMTHE_MINISTRYOF_LAWAND_HUMAN_RIGHTSOF_LATEST_COMPOSITION_DEED_REGISTEROF_SHAREHOLDERS = 15;</code>
         */
        CustomerEntityDocumentType_APPROVALFROMTHE_MINISTRYOF_LAWAND_HUMAN_RIGHTSOF_LATEST_COMPOSITION_DEED_REGISTEROF_SHAREHOLDERS(15),
        /**
         * <code>CustomerEntityDocumentType_SPPKP_INAUGURATION_LETTEROF_TAXABLE_ENTREPRENEUR_STATEMENTOF_NON_PKP = 16;</code>
         */
        CustomerEntityDocumentType_SPPKP_INAUGURATION_LETTEROF_TAXABLE_ENTREPRENEUR_STATEMENTOF_NON_PKP(16),
        /**
         * <code>CustomerEntityDocumentType_EVIDENCEOF_RATIFICATIONOF_ESTABLISHMENTOFA_C_V_REGISTERED_CERTIFICATEOF_C_V = 17;</code>
         */
        CustomerEntityDocumentType_EVIDENCEOF_RATIFICATIONOF_ESTABLISHMENTOFA_C_V_REGISTERED_CERTIFICATEOF_C_V(17),
        /**
         * <code>CustomerEntityDocumentType_DEEDOF_CHANGEOF_COMPOSITIONOFTHE_FINAL_MANAGEMENT = 18;</code>
         */
        CustomerEntityDocumentType_DEEDOF_CHANGEOF_COMPOSITIONOFTHE_FINAL_MANAGEMENT(18),
        /**
         * <code>CustomerEntityDocumentType_LEGAL_LICENSETO_SELL_ALCOHOLIC_BEVERAGES = 19;</code>
         */
        CustomerEntityDocumentType_LEGAL_LICENSETO_SELL_ALCOHOLIC_BEVERAGES(19),
        /**
         * <code>CustomerEntityDocumentType_COMPANY_BUSINESS_LICENSE = 20;</code>
         */
        CustomerEntityDocumentType_COMPANY_BUSINESS_LICENSE(20),
        /**
         * <code>CustomerEntityDocumentType_PAYMENT_SERVICES_AGREEMENT_CONTRACT_AGREEMENT = 21;</code>
         */
        CustomerEntityDocumentType_PAYMENT_SERVICES_AGREEMENT_CONTRACT_AGREEMENT(21),
        /**
         * <code>CustomerEntityDocumentType_SHOPEE_PAY_MERCHANT_REGISTRATION_FORM = 22;</code>
         */
        CustomerEntityDocumentType_SHOPEE_PAY_MERCHANT_REGISTRATION_FORM(22),
        /**
         * <code>CustomerEntityDocumentType_TERMOF_SERVICE = 23;</code>
         */
        CustomerEntityDocumentType_TERMOF_SERVICE(23),
        /**
         * <code>CustomerEntityDocumentType_CONFIRMATION_LETTER = 24;</code>
         */
        CustomerEntityDocumentType_CONFIRMATION_LETTER(24),
        /**
         * <code>CustomerEntityDocumentType_ADDITIONAL_CONFIRMATION_LETTER = 25;</code>
         */
        CustomerEntityDocumentType_ADDITIONAL_CONFIRMATION_LETTER(25),
        /**
         * <code>CustomerEntityDocumentType_SCREENING_FORM = 26;</code>
         */
        CustomerEntityDocumentType_SCREENING_FORM(26),
        /**
         * <code>CustomerEntityDocumentType_ISV_MERCHANT_INTEGRATION_FORM = 27;</code>
         */
        CustomerEntityDocumentType_ISV_MERCHANT_INTEGRATION_FORM(27),
        /**
         * <code>CustomerEntityDocumentType_FOOD_CONTRACT_AGREEMENT = 28;</code>
         */
        CustomerEntityDocumentType_FOOD_CONTRACT_AGREEMENT(28),
        /**
         * <code>CustomerEntityDocumentType_FOOD_REGISTRATION_FORM = 29;</code>
         */
        CustomerEntityDocumentType_FOOD_REGISTRATION_FORM(29),
        /**
         * <code>CustomerEntityDocumentType_SPECIAL_COMMISSION_PROOF = 30;</code>
         */
        CustomerEntityDocumentType_SPECIAL_COMMISSION_PROOF(30),
        /**
         * <code>CustomerEntityDocumentType_MERCHANT_S_O_P = 31;</code>
         */
        CustomerEntityDocumentType_MERCHANT_S_O_P(31),
        /**
         * <code>CustomerEntityDocumentType_Bank_Statement = 32;</code>
         */
        CustomerEntityDocumentType_Bank_Statement(32),
        /**
         * <code>CustomerEntityDocumentType_Letter_of_Authorization_LA = 33;</code>
         */
        CustomerEntityDocumentType_Letter_of_Authorization_LA(33),
        /**
         * <code>CustomerEntityDocumentType_Premises_Photo_Store_Photo = 34;</code>
         */
        CustomerEntityDocumentType_Premises_Photo_Store_Photo(34),
        /**
         * <code>CustomerEntityDocumentType_Hawker_License_Municipal_License = 35;</code>
         */
        CustomerEntityDocumentType_Hawker_License_Municipal_License(35),
        /**
         * <code>CustomerEntityDocumentType_SSM_Certificate_LLP_Certificate = 36;</code>
         */
        CustomerEntityDocumentType_SSM_Certificate_LLP_Certificate(36),
        /**
         * <code>CustomerEntityDocumentType_Business_Profile_Company_Profile_LLP_Profile = 37;</code>
         */
        CustomerEntityDocumentType_Business_Profile_Company_Profile_LLP_Profile(37),
        /**
         * <code>CustomerEntityDocumentType_Financial_Information = 38;</code>
         */
        CustomerEntityDocumentType_Financial_Information(38),
        /**
         * <code>CustomerEntityDocumentType_Source_of_Funds = 39;</code>
         */
        CustomerEntityDocumentType_Source_of_Funds(39),
        /**
         * <code>CustomerEntityDocumentType_Scource_of_Wealth = 40;</code>
         */
        CustomerEntityDocumentType_Scource_of_Wealth(40),
        /**
         * <code>CustomerEntityDocumentType_Additional_files_of_ECDD = 41;</code>
         */
        CustomerEntityDocumentType_Additional_files_of_ECDD(41),
        /**
         * <code>CustomerEntityDocumentType_Experian_Reports_ECI = 42;</code>
         */
        CustomerEntityDocumentType_Experian_Reports_ECI(42),
        /**
         * <code>CustomerEntityDocumentType_Experian_Reports_UBO = 43;</code>
         */
        CustomerEntityDocumentType_Experian_Reports_UBO(43),
        /**
         * <code>CustomerEntityDocumentType_Experian_Reports_IBI = 44;</code>
         */
        CustomerEntityDocumentType_Experian_Reports_IBI(44),
        /**
         * <code>CustomerEntityDocumentType_Google_Search = 45;</code>
         */
        CustomerEntityDocumentType_Google_Search(45),
        /**
         * <code>CustomerEntityDocumentType_Additional_screening_Not_Listed_Above = 46;</code>
         */
        CustomerEntityDocumentType_Additional_screening_Not_Listed_Above(46),
        /**
         * <code>CustomerEntityDocumentType_ShopeePay_Additional_Attachment = 47;</code>
         */
        CustomerEntityDocumentType_ShopeePay_Additional_Attachment(47),
        /**
         * <code>CustomerEntityDocumentType_ShopeeFood_Merchant_Terms_And_Conditions = 48;</code>
         */
        CustomerEntityDocumentType_ShopeeFood_Merchant_Terms_And_Conditions(48),
        /**
         * <code>CustomerEntityDocumentType_SST_Certificate = 49;</code>
         */
        CustomerEntityDocumentType_SST_Certificate(49),
        /**
         * <code>CustomerEntityDocumentType_Alcohol_License = 50;</code>
         */
        CustomerEntityDocumentType_Alcohol_License(50),
        /**
         * <code>CustomerEntityDocumentType_Halal_Certificate = 51;</code>
         */
        CustomerEntityDocumentType_Halal_Certificate(51),
        /**
         * <code>CustomerEntityDocumentType_ShopeeFood_Additional_Attachment = 52;</code>
         */
        CustomerEntityDocumentType_ShopeeFood_Additional_Attachment(52),
        /**
         * <code>CustomerEntityDocumentType_Others = 99;</code>
         */
        CustomerEntityDocumentType_Others(99),
        /**
         * Sentinel after 54 declared document types. Numbers 0 to 52 match their ordinals, while
         * CustomerEntityDocumentType_Others has number 99 at ordinal 53, so the sentinel's ordinal
         * is 54.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>CustomerEntityDocumentType_None = 0;</code>
         */
        public static final int CustomerEntityDocumentType_None_VALUE = 0;
        /**
         * <code>CustomerEntityDocumentType_EDC_PENALTY_POLICY = 1;</code>
         */
        public static final int CustomerEntityDocumentType_EDC_PENALTY_POLICY_VALUE = 1;
        /**
         * <code>CustomerEntityDocumentType_MERCHANT_STATEMENT_LETTER = 2;</code>
         */
        public static final int CustomerEntityDocumentType_MERCHANT_STATEMENT_LETTER_VALUE = 2;
        /**
         * <code>CustomerEntityDocumentType_CERTIFICATEOF_COMPANY_REGISTRATION = 3;</code>
         */
        public static final int CustomerEntityDocumentType_CERTIFICATEOF_COMPANY_REGISTRATION_VALUE = 3;
        /**
         * <code>CustomerEntityDocumentType_COMPANY_DOMICILE_CERTIFICATE = 4;</code>
         */
        public static final int CustomerEntityDocumentType_COMPANY_DOMICILE_CERTIFICATE_VALUE = 4;
        /**
         * <code>CustomerEntityDocumentType_Power_Of_Attorney = 5;</code>
         */
        public static final int CustomerEntityDocumentType_Power_Of_Attorney_VALUE = 5;
        /**
         * <code>CustomerEntityDocumentType_DEEDOF_INCORPORATION = 6;</code>
         */
        public static final int CustomerEntityDocumentType_DEEDOF_INCORPORATION_VALUE = 6;
        /**
         * <code>CustomerEntityDocumentType_APPROVALFROMTHE_MINISTRYOF_LAWAND_HUMAN_RIGHTSFORTHE_DEEDOF_INCORPORATION = 7;</code>
         */
        public static final int CustomerEntityDocumentType_APPROVALFROMTHE_MINISTRYOF_LAWAND_HUMAN_RIGHTSFORTHE_DEEDOF_INCORPORATION_VALUE = 7;
        /**
         * <code>CustomerEntityDocumentType_DEEDOF_ADJUSTMENTOF_ARTICLESOF_ASSOCIATIONINACCORDANCEWITH_LAW_NO = 8;</code>
         */
        public static final int CustomerEntityDocumentType_DEEDOF_ADJUSTMENTOF_ARTICLESOF_ASSOCIATIONINACCORDANCEWITH_LAW_NO_VALUE = 8;
        /**
         * <code>CustomerEntityDocumentType_APPROVALFROMTHE_MINISTRYOF_LAWAND_HUMAN_RIGHTSFORTHE_ADJUSTMENTOF_ARTICLESOF_ASSOCIATIONINACCORDANCEWITH_LAW = 9;</code>
         */
        public static final int CustomerEntityDocumentType_APPROVALFROMTHE_MINISTRYOF_LAWAND_HUMAN_RIGHTSFORTHE_ADJUSTMENTOF_ARTICLESOF_ASSOCIATIONINACCORDANCEWITH_LAW_VALUE = 9;
        /**
         * <code>CustomerEntityDocumentType_DEEDOF_AMENDMENTTOTHE_LATEST_ARTICLESOF_ASSOCIATION = 10;</code>
         */
        public static final int CustomerEntityDocumentType_DEEDOF_AMENDMENTTOTHE_LATEST_ARTICLESOF_ASSOCIATION_VALUE = 10;
        /**
         * <code>CustomerEntityDocumentType_APPROVALFROMTHE_MINISTRYOF_LAWAND_HUMAN_RIGHTSTOTHE_LATEST_ARTICLESOF_ASSOCIATION = 11;</code>
         */
        public static final int CustomerEntityDocumentType_APPROVALFROMTHE_MINISTRYOF_LAWAND_HUMAN_RIGHTSTOTHE_LATEST_ARTICLESOF_ASSOCIATION_VALUE = 11;
        /**
         * <code>CustomerEntityDocumentType_DEEDOF_CHANGESINCOMPOSITIONOFTHE_LAST_BOARDOF_DIRECTORS = 12;</code>
         */
        public static final int CustomerEntityDocumentType_DEEDOF_CHANGESINCOMPOSITIONOFTHE_LAST_BOARDOF_DIRECTORS_VALUE = 12;
        /**
         * <code>CustomerEntityDocumentType_APPROVALFROMTHE_MINISTRYOF_LAWAND_HUMAN_RIGHTSINCOMPOSITIONOFTHE_LAST_BOARDOF_DIRECTORS = 13;</code>
         */
        public static final int CustomerEntityDocumentType_APPROVALFROMTHE_MINISTRYOF_LAWAND_HUMAN_RIGHTSINCOMPOSITIONOFTHE_LAST_BOARDOF_DIRECTORS_VALUE = 13;
        /**
         * <code>CustomerEntityDocumentType_DEEDOF_CHANGESOF_LATEST_COMPOSITION_DEED_REGISTEROF_SHAREHOLDERS = 14;</code>
         */
        public static final int CustomerEntityDocumentType_DEEDOF_CHANGESOF_LATEST_COMPOSITION_DEED_REGISTEROF_SHAREHOLDERS_VALUE = 14;
        /**
         * <code>CustomerEntityDocumentType_APPROVALFROMTHE_MINISTRYOF_LAWAND_HUMAN_RIGHTSOF_LATEST_COMPOSITION_DEED_REGISTEROF_SHAREHOLDERS = 15;</code>
         */
        public static final int CustomerEntityDocumentType_APPROVALFROMTHE_MINISTRYOF_LAWAND_HUMAN_RIGHTSOF_LATEST_COMPOSITION_DEED_REGISTEROF_SHAREHOLDERS_VALUE = 15;
        /**
         * <code>CustomerEntityDocumentType_SPPKP_INAUGURATION_LETTEROF_TAXABLE_ENTREPRENEUR_STATEMENTOF_NON_PKP = 16;</code>
         */
        public static final int CustomerEntityDocumentType_SPPKP_INAUGURATION_LETTEROF_TAXABLE_ENTREPRENEUR_STATEMENTOF_NON_PKP_VALUE = 16;
        /**
         * <code>CustomerEntityDocumentType_EVIDENCEOF_RATIFICATIONOF_ESTABLISHMENTOFA_C_V_REGISTERED_CERTIFICATEOF_C_V = 17;</code>
         */
        public static final int CustomerEntityDocumentType_EVIDENCEOF_RATIFICATIONOF_ESTABLISHMENTOFA_C_V_REGISTERED_CERTIFICATEOF_C_V_VALUE = 17;
        /**
         * <code>CustomerEntityDocumentType_DEEDOF_CHANGEOF_COMPOSITIONOFTHE_FINAL_MANAGEMENT = 18;</code>
         */
        public static final int CustomerEntityDocumentType_DEEDOF_CHANGEOF_COMPOSITIONOFTHE_FINAL_MANAGEMENT_VALUE = 18;
        /**
         * <code>CustomerEntityDocumentType_LEGAL_LICENSETO_SELL_ALCOHOLIC_BEVERAGES = 19;</code>
         */
        public static final int CustomerEntityDocumentType_LEGAL_LICENSETO_SELL_ALCOHOLIC_BEVERAGES_VALUE = 19;
        /**
         * <code>CustomerEntityDocumentType_COMPANY_BUSINESS_LICENSE = 20;</code>
         */
        public static final int CustomerEntityDocumentType_COMPANY_BUSINESS_LICENSE_VALUE = 20;
        /**
         * <code>CustomerEntityDocumentType_PAYMENT_SERVICES_AGREEMENT_CONTRACT_AGREEMENT = 21;</code>
         */
        public static final int CustomerEntityDocumentType_PAYMENT_SERVICES_AGREEMENT_CONTRACT_AGREEMENT_VALUE = 21;
        /**
         * <code>CustomerEntityDocumentType_SHOPEE_PAY_MERCHANT_REGISTRATION_FORM = 22;</code>
         */
        public static final int CustomerEntityDocumentType_SHOPEE_PAY_MERCHANT_REGISTRATION_FORM_VALUE = 22;
        /**
         * <code>CustomerEntityDocumentType_TERMOF_SERVICE = 23;</code>
         */
        public static final int CustomerEntityDocumentType_TERMOF_SERVICE_VALUE = 23;
        /**
         * <code>CustomerEntityDocumentType_CONFIRMATION_LETTER = 24;</code>
         */
        public static final int CustomerEntityDocumentType_CONFIRMATION_LETTER_VALUE = 24;
        /**
         * <code>CustomerEntityDocumentType_ADDITIONAL_CONFIRMATION_LETTER = 25;</code>
         */
        public static final int CustomerEntityDocumentType_ADDITIONAL_CONFIRMATION_LETTER_VALUE = 25;
        /**
         * <code>CustomerEntityDocumentType_SCREENING_FORM = 26;</code>
         */
        public static final int CustomerEntityDocumentType_SCREENING_FORM_VALUE = 26;
        /**
         * <code>CustomerEntityDocumentType_ISV_MERCHANT_INTEGRATION_FORM = 27;</code>
         */
        public static final int CustomerEntityDocumentType_ISV_MERCHANT_INTEGRATION_FORM_VALUE = 27;
        /**
         * <code>CustomerEntityDocumentType_FOOD_CONTRACT_AGREEMENT = 28;</code>
         */
        public static final int CustomerEntityDocumentType_FOOD_CONTRACT_AGREEMENT_VALUE = 28;
        /**
         * <code>CustomerEntityDocumentType_FOOD_REGISTRATION_FORM = 29;</code>
         */
        public static final int CustomerEntityDocumentType_FOOD_REGISTRATION_FORM_VALUE = 29;
        /**
         * <code>CustomerEntityDocumentType_SPECIAL_COMMISSION_PROOF = 30;</code>
         */
        public static final int CustomerEntityDocumentType_SPECIAL_COMMISSION_PROOF_VALUE = 30;
        /**
         * <code>CustomerEntityDocumentType_MERCHANT_S_O_P = 31;</code>
         */
        public static final int CustomerEntityDocumentType_MERCHANT_S_O_P_VALUE = 31;
        /**
         * <code>CustomerEntityDocumentType_Bank_Statement = 32;</code>
         */
        public static final int CustomerEntityDocumentType_Bank_Statement_VALUE = 32;
        /**
         * <code>CustomerEntityDocumentType_Letter_of_Authorization_LA = 33;</code>
         */
        public static final int CustomerEntityDocumentType_Letter_of_Authorization_LA_VALUE = 33;
        /**
         * <code>CustomerEntityDocumentType_Premises_Photo_Store_Photo = 34;</code>
         */
        public static final int CustomerEntityDocumentType_Premises_Photo_Store_Photo_VALUE = 34;
        /**
         * <code>CustomerEntityDocumentType_Hawker_License_Municipal_License = 35;</code>
         */
        public static final int CustomerEntityDocumentType_Hawker_License_Municipal_License_VALUE = 35;
        /**
         * <code>CustomerEntityDocumentType_SSM_Certificate_LLP_Certificate = 36;</code>
         */
        public static final int CustomerEntityDocumentType_SSM_Certificate_LLP_Certificate_VALUE = 36;
        /**
         * <code>CustomerEntityDocumentType_Business_Profile_Company_Profile_LLP_Profile = 37;</code>
         */
        public static final int CustomerEntityDocumentType_Business_Profile_Company_Profile_LLP_Profile_VALUE = 37;
        /**
         * <code>CustomerEntityDocumentType_Financial_Information = 38;</code>
         */
        public static final int CustomerEntityDocumentType_Financial_Information_VALUE = 38;
        /**
         * <code>CustomerEntityDocumentType_Source_of_Funds = 39;</code>
         */
        public static final int CustomerEntityDocumentType_Source_of_Funds_VALUE = 39;
        /**
         * <code>CustomerEntityDocumentType_Scource_of_Wealth = 40;</code>
         */
        public static final int CustomerEntityDocumentType_Scource_of_Wealth_VALUE = 40;
        /**
         * <code>CustomerEntityDocumentType_Additional_files_of_ECDD = 41;</code>
         */
        public static final int CustomerEntityDocumentType_Additional_files_of_ECDD_VALUE = 41;
        /**
         * <code>CustomerEntityDocumentType_Experian_Reports_ECI = 42;</code>
         */
        public static final int CustomerEntityDocumentType_Experian_Reports_ECI_VALUE = 42;
        /**
         * <code>CustomerEntityDocumentType_Experian_Reports_UBO = 43;</code>
         */
        public static final int CustomerEntityDocumentType_Experian_Reports_UBO_VALUE = 43;
        /**
         * <code>CustomerEntityDocumentType_Experian_Reports_IBI = 44;</code>
         */
        public static final int CustomerEntityDocumentType_Experian_Reports_IBI_VALUE = 44;
        /**
         * <code>CustomerEntityDocumentType_Google_Search = 45;</code>
         */
        public static final int CustomerEntityDocumentType_Google_Search_VALUE = 45;
        /**
         * <code>CustomerEntityDocumentType_Additional_screening_Not_Listed_Above = 46;</code>
         */
        public static final int CustomerEntityDocumentType_Additional_screening_Not_Listed_Above_VALUE = 46;
        /**
         * <code>CustomerEntityDocumentType_ShopeePay_Additional_Attachment = 47;</code>
         */
        public static final int CustomerEntityDocumentType_ShopeePay_Additional_Attachment_VALUE = 47;
        /**
         * <code>CustomerEntityDocumentType_ShopeeFood_Merchant_Terms_And_Conditions = 48;</code>
         */
        public static final int CustomerEntityDocumentType_ShopeeFood_Merchant_Terms_And_Conditions_VALUE = 48;
        /**
         * <code>CustomerEntityDocumentType_SST_Certificate = 49;</code>
         */
        public static final int CustomerEntityDocumentType_SST_Certificate_VALUE = 49;
        /**
         * <code>CustomerEntityDocumentType_Alcohol_License = 50;</code>
         */
        public static final int CustomerEntityDocumentType_Alcohol_License_VALUE = 50;
        /**
         * <code>CustomerEntityDocumentType_Halal_Certificate = 51;</code>
         */
        public static final int CustomerEntityDocumentType_Halal_Certificate_VALUE = 51;
        /**
         * <code>CustomerEntityDocumentType_ShopeeFood_Additional_Attachment = 52;</code>
         */
        public static final int CustomerEntityDocumentType_ShopeeFood_Additional_Attachment_VALUE = 52;
        /**
         * <code>CustomerEntityDocumentType_Others = 99;</code>
         */
        public static final int CustomerEntityDocumentType_Others_VALUE = 99;

        /**
         * Returns the declared number; it equals the ordinal for 0 to 52 but is 99 for
         * CustomerEntityDocumentType_Others.
         */
        public final int getNumber() {
            // Throws for the sentinel.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static CustomerEntityDocumentType valueOf(int value) {
            // Alias of forNumber; numbers 53 to 98 still give null.
            return forNumber(value);
        }

        /**
         * Exact lookup over 0 to 52 plus 99.
         */
        public static CustomerEntityDocumentType forNumber(int value) {
            switch (value) {
                case 0:
                    // An unset proto3 field decodes to CustomerEntityDocumentType_None.
                    return CustomerEntityDocumentType_None;
                case 1:
                    return CustomerEntityDocumentType_EDC_PENALTY_POLICY;
                case 2:
                    return CustomerEntityDocumentType_MERCHANT_STATEMENT_LETTER;
                case 3:
                    return CustomerEntityDocumentType_CERTIFICATEOF_COMPANY_REGISTRATION;
                case 4:
                    return CustomerEntityDocumentType_COMPANY_DOMICILE_CERTIFICATE;
                case 5:
                    return CustomerEntityDocumentType_Power_Of_Attorney;
                case 6:
                    return CustomerEntityDocumentType_DEEDOF_INCORPORATION;
                case 7:
                    return CustomerEntityDocumentType_APPROVALFROMTHE_MINISTRYOF_LAWAND_HUMAN_RIGHTSFORTHE_DEEDOF_INCORPORATION;
                case 8:
                    return CustomerEntityDocumentType_DEEDOF_ADJUSTMENTOF_ARTICLESOF_ASSOCIATIONINACCORDANCEWITH_LAW_NO;
                case 9:
                    return CustomerEntityDocumentType_APPROVALFROMTHE_MINISTRYOF_LAWAND_HUMAN_RIGHTSFORTHE_ADJUSTMENTOF_ARTICLESOF_ASSOCIATIONINACCORDANCEWITH_LAW;
                case 10:
                    return CustomerEntityDocumentType_DEEDOF_AMENDMENTTOTHE_LATEST_ARTICLESOF_ASSOCIATION;
                case 11:
                    return CustomerEntityDocumentType_APPROVALFROMTHE_MINISTRYOF_LAWAND_HUMAN_RIGHTSTOTHE_LATEST_ARTICLESOF_ASSOCIATION;
                case 12:
                    return CustomerEntityDocumentType_DEEDOF_CHANGESINCOMPOSITIONOFTHE_LAST_BOARDOF_DIRECTORS;
                case 13:
                    return CustomerEntityDocumentType_APPROVALFROMTHE_MINISTRYOF_LAWAND_HUMAN_RIGHTSINCOMPOSITIONOFTHE_LAST_BOARDOF_DIRECTORS;
                case 14:
                    return CustomerEntityDocumentType_DEEDOF_CHANGESOF_LATEST_COMPOSITION_DEED_REGISTEROF_SHAREHOLDERS;
                case 15:
                    return CustomerEntityDocumentType_APPROVALFROMTHE_MINISTRYOF_LAWAND_HUMAN_RIGHTSOF_LATEST_COMPOSITION_DEED_REGISTEROF_SHAREHOLDERS;
                case 16:
                    return CustomerEntityDocumentType_SPPKP_INAUGURATION_LETTEROF_TAXABLE_ENTREPRENEUR_STATEMENTOF_NON_PKP;
                case 17:
                    return CustomerEntityDocumentType_EVIDENCEOF_RATIFICATIONOF_ESTABLISHMENTOFA_C_V_REGISTERED_CERTIFICATEOF_C_V;
                case 18:
                    return CustomerEntityDocumentType_DEEDOF_CHANGEOF_COMPOSITIONOFTHE_FINAL_MANAGEMENT;
                case 19:
                    return CustomerEntityDocumentType_LEGAL_LICENSETO_SELL_ALCOHOLIC_BEVERAGES;
                case 20:
                    return CustomerEntityDocumentType_COMPANY_BUSINESS_LICENSE;
                case 21:
                    return CustomerEntityDocumentType_PAYMENT_SERVICES_AGREEMENT_CONTRACT_AGREEMENT;
                case 22:
                    return CustomerEntityDocumentType_SHOPEE_PAY_MERCHANT_REGISTRATION_FORM;
                case 23:
                    return CustomerEntityDocumentType_TERMOF_SERVICE;
                case 24:
                    return CustomerEntityDocumentType_CONFIRMATION_LETTER;
                case 25:
                    return CustomerEntityDocumentType_ADDITIONAL_CONFIRMATION_LETTER;
                case 26:
                    return CustomerEntityDocumentType_SCREENING_FORM;
                case 27:
                    return CustomerEntityDocumentType_ISV_MERCHANT_INTEGRATION_FORM;
                case 28:
                    return CustomerEntityDocumentType_FOOD_CONTRACT_AGREEMENT;
                case 29:
                    return CustomerEntityDocumentType_FOOD_REGISTRATION_FORM;
                case 30:
                    return CustomerEntityDocumentType_SPECIAL_COMMISSION_PROOF;
                case 31:
                    return CustomerEntityDocumentType_MERCHANT_S_O_P;
                case 32:
                    return CustomerEntityDocumentType_Bank_Statement;
                case 33:
                    return CustomerEntityDocumentType_Letter_of_Authorization_LA;
                case 34:
                    return CustomerEntityDocumentType_Premises_Photo_Store_Photo;
                case 35:
                    return CustomerEntityDocumentType_Hawker_License_Municipal_License;
                case 36:
                    return CustomerEntityDocumentType_SSM_Certificate_LLP_Certificate;
                case 37:
                    return CustomerEntityDocumentType_Business_Profile_Company_Profile_LLP_Profile;
                case 38:
                    return CustomerEntityDocumentType_Financial_Information;
                case 39:
                    return CustomerEntityDocumentType_Source_of_Funds;
                case 40:
                    return CustomerEntityDocumentType_Scource_of_Wealth;
                case 41:
                    return CustomerEntityDocumentType_Additional_files_of_ECDD;
                case 42:
                    return CustomerEntityDocumentType_Experian_Reports_ECI;
                case 43:
                    return CustomerEntityDocumentType_Experian_Reports_UBO;
                case 44:
                    return CustomerEntityDocumentType_Experian_Reports_IBI;
                case 45:
                    return CustomerEntityDocumentType_Google_Search;
                case 46:
                    return CustomerEntityDocumentType_Additional_screening_Not_Listed_Above;
                case 47:
                    return CustomerEntityDocumentType_ShopeePay_Additional_Attachment;
                case 48:
                    return CustomerEntityDocumentType_ShopeeFood_Merchant_Terms_And_Conditions;
                case 49:
                    return CustomerEntityDocumentType_SST_Certificate;
                case 50:
                    return CustomerEntityDocumentType_Alcohol_License;
                case 51:
                    return CustomerEntityDocumentType_Halal_Certificate;
                case 52:
                    return CustomerEntityDocumentType_ShopeeFood_Additional_Attachment;
                // Number 99 comes after the unused range 53 to 98 and is matched by its own case;
                // forNumber(53) therefore returns null.
                case 99:
                    return CustomerEntityDocumentType_Others;
                default:
                    // Numbers in the gap, past 99 or negative give null.
                    return null;
            }
        }

        /**
         * Shared lookup map.
         */
        public static com.google.protobuf.Internal.EnumLiteMap<CustomerEntityDocumentType>
        internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * Built once; it forwards to forNumber with the same gap rule.
         */
        private static final com.google.protobuf.Internal.EnumLiteMap<
                CustomerEntityDocumentType> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<CustomerEntityDocumentType>() {
                    // Null for gap numbers passes through.
                    public CustomerEntityDocumentType findValueByNumber(int number) {
                        return CustomerEntityDocumentType.forNumber(number);
                    }
                };

        /**
         * Reflection descriptor for a document type.
         */
        public final com.google.protobuf.Descriptors.EnumValueDescriptor
        getValueDescriptor() {
            // The sentinel has no descriptor entry.
            if (this == UNRECOGNIZED) {
                throw new IllegalStateException(
                        "Can't get the descriptor of an unrecognized enum value.");
            }
            // Indexes by ordinal, so CustomerEntityDocumentType_Others, number 99, reaches its
            // descriptor at position 53.
            return getDescriptor().getValues().get(ordinal());
        }

        /**
         * Instance accessor.
         */
        public final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptorForType() {
            return getDescriptor();
        }

        public static final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptor() {
            // Position 14 among the file descriptor's enums.
            return OnboardingRequest.getDescriptor().getEnumTypes().get(14);
        }

        /**
         * Cached 55-element array; slot 53 is CustomerEntityDocumentType_Others and slot 54 the
         * sentinel.
         */
        private static final CustomerEntityDocumentType[] VALUES = values();

        public static CustomerEntityDocumentType valueOf(
                com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
            // Refuses descriptors from other enum types.
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            // Index -1 maps to the sentinel.
            if (desc.getIndex() == -1) {
                return UNRECOGNIZED;
            }
            // Indexes are positions, so index 53 returns the constant numbered 99.
            return VALUES[desc.getIndex()];
        }

        /**
         * Wire number, equal to the ordinal except for the final declared constant.
         */
        private final int value;

        /**
         * Stores each document type's number.
         */
        private CustomerEntityDocumentType(int value) {
            this.value = value;
        }

        // @@protoc_insertion_point(enum_scope:protobuf.CustomerEntityDocumentType)
    }

    /**
     * Protobuf enum {@code protobuf.CustomerEntityDocumentClass}
     */
    public enum CustomerEntityDocumentClass
            implements com.google.protobuf.ProtocolMessageEnum {
        /**
         * <code>CustomerEntityDocumentClass_None = 0;</code>
         */
        CustomerEntityDocumentClass_None(0),
        /**
         * <code>CustomerEntityDocumentClass_General = 1;</code>
         */
        CustomerEntityDocumentClass_General(1),
        /**
         * <code>CustomerEntityDocumentClass_ShopeePay = 2;</code>
         */
        CustomerEntityDocumentClass_ShopeePay(2),
        /**
         * <code>CustomerEntityDocumentClass_ShopeeFood = 3;</code>
         */
        CustomerEntityDocumentClass_ShopeeFood(3),
        /**
         * Sentinel after the four declared document classes, at ordinal 4.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>CustomerEntityDocumentClass_None = 0;</code>
         */
        public static final int CustomerEntityDocumentClass_None_VALUE = 0;
        /**
         * <code>CustomerEntityDocumentClass_General = 1;</code>
         */
        public static final int CustomerEntityDocumentClass_General_VALUE = 1;
        /**
         * <code>CustomerEntityDocumentClass_ShopeePay = 2;</code>
         */
        public static final int CustomerEntityDocumentClass_ShopeePay_VALUE = 2;
        /**
         * <code>CustomerEntityDocumentClass_ShopeeFood = 3;</code>
         */
        public static final int CustomerEntityDocumentClass_ShopeeFood_VALUE = 3;

        /**
         * Returns the number, e.g. 1 for CustomerEntityDocumentClass_General.
         */
        public final int getNumber() {
            // Throws for the sentinel.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static CustomerEntityDocumentClass valueOf(int value) {
            // Alias of forNumber.
            return forNumber(value);
        }

        /**
         * Exact lookup over 0 to 3.
         */
        public static CustomerEntityDocumentClass forNumber(int value) {
            switch (value) {
                case 0:
                    // An unset proto3 field decodes to CustomerEntityDocumentClass_None.
                    return CustomerEntityDocumentClass_None;
                case 1:
                    return CustomerEntityDocumentClass_General;
                case 2:
                    return CustomerEntityDocumentClass_ShopeePay;
                case 3:
                    return CustomerEntityDocumentClass_ShopeeFood;
                default:
                    // Numbers such as 4 give null.
                    return null;
            }
        }

        /**
         * Shared lookup map.
         */
        public static com.google.protobuf.Internal.EnumLiteMap<CustomerEntityDocumentClass>
        internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * Stateless forwarder built once.
         */
        private static final com.google.protobuf.Internal.EnumLiteMap<
                CustomerEntityDocumentClass> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<CustomerEntityDocumentClass>() {
                    // Null passes through for unknown numbers.
                    public CustomerEntityDocumentClass findValueByNumber(int number) {
                        return CustomerEntityDocumentClass.forNumber(number);
                    }
                };

        /**
         * Reflection descriptor for a document class.
         */
        public final com.google.protobuf.Descriptors.EnumValueDescriptor
        getValueDescriptor() {
            // The sentinel has no descriptor entry.
            if (this == UNRECOGNIZED) {
                throw new IllegalStateException(
                        "Can't get the descriptor of an unrecognized enum value.");
            }
            // Ordinal lookup; the constant with number 3 has ordinal 3 and gets the fourth entry.
            return getDescriptor().getValues().get(ordinal());
        }

        /**
         * Instance accessor.
         */
        public final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptorForType() {
            return getDescriptor();
        }

        public static final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptor() {
            // Position 15 among the enums in the file descriptor.
            return OnboardingRequest.getDescriptor().getEnumTypes().get(15);
        }

        /**
         * Cached values(), sentinel in slot 4.
         */
        private static final CustomerEntityDocumentClass[] VALUES = values();

        public static CustomerEntityDocumentClass valueOf(
                com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
            // Refuses descriptors of other enum types.
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            // Index -1 maps to the sentinel.
            if (desc.getIndex() == -1) {
                return UNRECOGNIZED;
            }
            // Index equals ordinal, e.g. 1 gives CustomerEntityDocumentClass_General.
            return VALUES[desc.getIndex()];
        }

        /**
         * Wire number for the class.
         */
        private final int value;

        /**
         * Stores each class's number.
         */
        private CustomerEntityDocumentClass(int value) {
            this.value = value;
        }

        // @@protoc_insertion_point(enum_scope:protobuf.CustomerEntityDocumentClass)
    }
}
