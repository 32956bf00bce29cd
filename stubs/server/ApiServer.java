// Stand-in for the app's REST server (the real one is not reachable here): answers every route of
// network/ApiInterface on 127.0.0.1 from its own state (Data, seeded from seed.json), and serves
// the seed images and uploaded profile photos. Base URL: http://127.0.0.1:<port>/core/api/
// Routes match ignoring letter case and surrounding spaces; apiToken is not checked.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import server.Data.*;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

public class ApiServer implements HttpHandler {

    private static ApiServer shared;

    private final HttpServer http;
    private final String root;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping()
            .registerTypeAdapter(Unset.class, new TypeAdapter<Unset>() {
                @Override
                public void write(JsonWriter out, Unset value) throws IOException {
                    out.jsonValue("null");
                }

                @Override
                public Unset read(JsonReader in) {
                    throw new UnsupportedOperationException();
                }
            }).create();
    private final Random random = new Random();
    private int photoCount = 0;
    /** Everything the server holds. Requests change it while holding this server's lock. */
    public Data data;

    /** Port as the only argument (0 or none = a free port); prints the base URL. */
    public static void main(String[] args) {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0).baseUrl());
    }

    public static ApiServer start(int port) {
        try {
            return new ApiServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** One server for the whole JVM, with ApiClient's base URL property pointing at it. */
    public static synchronized ApiServer shared() {
        if (shared == null) {
            shared = start(0);
            System.setProperty("reecosys.baseUrl", shared.baseUrl());
        }
        return shared;
    }

    private ApiServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        root = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        reset();
        http.createContext("/", this);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    public String baseUrl() {
        return root + "core/api/";
    }

    /** Drops everything stored and reloads the seed. */
    public synchronized void reset() {
        Data d;
        try (InputStream in = ApiServer.class.getResourceAsStream("/server/seed.json")) {
            d = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Data.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (Amenity a : d.amenities) a.img = image(a.img);
        for (Developer x : d.developers) x.profile_image = image(x.profile_image);
        for (Project x : d.projects) x.images.replaceAll(this::image);
        List<Inquiry> seeded = new ArrayList<>(d.inquiries);
        d.inquiries.clear();
        data = d;
        for (Unit u : d.units) {
            Account holder = broker(num(u.holdby_broker_id));
            u.unit_status = find(d.unitStatuses, s -> s.id == u.unit_status_id).unit_status;
            u.holdby_brokername = holder == null ? "" : holder.name;
        }
        for (Inquiry i : seeded) {
            int by = i.acceptby_broker_id, status = i.inquiry_followup_status_id;
            i.acceptby_broker_id = 0;
            i.inquiry_followup_status_id = 0;
            addInquiry(i);
            if (by != 0) {
                accept(i, by);
                if (status != 0) i.inquiry_followup_status_id = status;
            }
        }
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String type = "application/json; charset=utf-8";
        int code = 200;
        byte[] body = null;
        try {
            if (path.startsWith("/images/") && path.matches("/images/[\\w.-]+")) {
                try (InputStream in = ApiServer.class.getResourceAsStream("/server" + path)) {
                    if (in != null) body = in.readAllBytes();
                }
                type = "image/png";
            } else if (path.startsWith("/photos/")) {
                synchronized (this) {
                    body = data.photos.get(path.substring(8));
                }
                type = "image/jpeg";
            } else if (path.toLowerCase(Locale.ROOT).startsWith("/core/api/")) {
                Map<String, String> p = new HashMap<>();
                parse(ex.getRequestURI().getRawQuery(), p);
                parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
                Object answer;
                synchronized (this) {
                    answer = route(path.substring(10).trim().toLowerCase(Locale.ROOT), p);
                }
                body = gson.toJson(answer != null ? answer : fail("No such route.")).getBytes(StandardCharsets.UTF_8);
                if (answer == null) code = 404;
            }
            if (body == null) {
                code = 404;
                body = new byte[0];
            }
        } catch (RuntimeException e) {
            code = 500;
            type = "text/plain";
            body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** The answer of one route (lower case, without the base path), or null if there is none. */
    private Object route(String r, Map<String, String> p) {
        boolean isBroker = r.startsWith("broker/");
        switch (r) {
            // lists
            case "developer/getallcity":
                return ok("Success", data.cities);
            case "developer/getallareabycityid":
                return ok("Success", filter(data.areas, a -> a.city_id == num(p.get("CityId"))));
            case "project/getallparentprojecttype":
                return ok("Success", data.types);
            case "project/getprojectstatus":
                return ok("Success", data.statuses);
            case "project/getamenitytype":
                return ok("Success", data.amenities);
            case "project/getallunitstatus":
                return ok("Success", data.unitStatuses);
            case "project/getallinquiryfollowupstatus":
                return ok("Success", data.followups);
            case "developer/getallprojectpurpose":
                return ok("Success", data.purposes);
            case "project/getallfiltersdata": {
                long[] price = range(data.projects, true), sqft = range(data.projects, false);
                return ok("Success", map("City", data.cities, "Area", data.areas, "ProjectType", data.types,
                        "AmenityType", data.amenities, "ProjectStatus", data.statuses, "MinPrice", price[0],
                        "MaxPrice", price[1], "MinSqft", sqft[0], "MaxSqft", sqft[1]));
            }
            case "project/getminmaxsqftrangeandpricerange": {
                // Min choices are the projects' smallest unit areas, max choices their largest: each pick finds one.
                Set<Long> min = new TreeSet<>(), max = new TreeSet<>();
                for (Project pr : data.projects) {
                    long[] sqft = range(List.of(pr), false);
                    if (sqft[1] == 0) continue;
                    min.add(sqft[0]);
                    max.add(sqft[1]);
                }
                List<Object> minSteps = new ArrayList<>(), maxSteps = new ArrayList<>();
                for (long v : min) minSteps.add(map("text", v + " Sq.ft", "value", v));
                for (long v : max) maxSteps.add(map("text", v + " Sq.ft", "value", v));
                long[] price = range(data.projects, true);
                return ok("Success", map("min_sqft_rang", minSteps, "max_sqft_rang", maxSteps,
                        "min_price_rang", price[0], "max_price_rang", price[1]));
            }

            // accounts
            case "broker/brokerlogin":
            case "user/userlogin": {
                Account a = byEmail(isBroker, str(p, "email"));
                if (a == null || a.password.isEmpty() || !a.password.equals(p.get("password"))) {
                    return fail("Invalid email or password.");
                }
                return ok("Login successful.", account(a));
            }
            case "broker/brokersignup":
                return signup(true, str(p, "name"), p);
            case "user/usersignup":
                return signup(false, str(p, "fullname"), p);
            case "broker/brokerforgotpassword":
            case "user/forgotpassword":
                return byEmail(isBroker, str(p, "email")) == null ? fail("This email is not registered with us.")
                        : ok("Password reset instructions have been sent to your email.", null);
            case "broker/brokerchangepassword":
                return changePassword(broker(num(p.get("brokerid"))), p);
            case "user/userchangepassword":
                return changePassword(user(num(p.get("user_id"))), p);
            case "broker/getbrokerdetailbyid":
            case "user/getuserdetailbyid": {
                Account a = isBroker ? broker(num(p.get("Id"))) : user(num(p.get("Id")));
                return a == null ? fail("Account not found.") : ok("Success", account(a));
            }
            case "broker/updatebrokerprofile":
                return updateProfile(true, str(p, "name"), p);
            case "user/updateuserprofile":
                return updateProfile(false, str(p, "fullname"), p);
            case "user/sendotp":
            case "user/sendotponmobilenumber": {
                String mobile = str(p, "mobile");
                if (!mobile.matches("\\d{10}")) return fail("Please enter valid mobile number.");
                String otp = String.valueOf(1000 + random.nextInt(9000));
                data.otps.put(mobile, otp);
                return ok("OTP sent to " + mobile + ".", otp);
            }
            case "user/userloginviamobile": {
                Account a = find(data.users, x -> x.contact.equals(str(p, "mobile")));
                String code = str(p, "passwordorotp");
                if (a == null) return fail("This mobile number is not registered with us.");
                if (code.isEmpty() || !code.equals(a.password) && !code.equals(data.otps.get(a.contact))) {
                    return fail("Invalid password or OTP.");
                }
                return ok("Login successful.", account(a));
            }
            case "user/userloginorsignup": {
                boolean broker = !"true".equalsIgnoreCase(str(p, "is_buyer_login_request"));
                String mobile = str(p, "mobile");
                if (!mobile.matches("\\d{10}")) return fail("Please enter valid mobile number.");
                Account a = find(broker ? data.brokers : data.users, x -> x.contact.equals(mobile));
                boolean isNew = a == null;
                if (isNew) {
                    a = create(broker);
                    a.contact = mobile;
                }
                Map<String, Object> m = account(a);
                m.put("IsNewUser", isNew);
                return ok(isNew ? "Account created successfully." : "Login successful.", m);
            }
            case "user/userloginwithfacebookorgmail": {
                String email = str(p, "email");
                if (email.isEmpty()) return fail("Email is required.");
                Account a = byEmail(false, email);
                if (a == null) {
                    a = create(false);
                    a.email = email;
                    a.name = str(p, "fullname");
                }
                if (a.profile_image.isEmpty()) a.profile_image = str(p, "profile_image");
                a.social_id = str(p, "socialMediaId");
                return ok("Login successful.", account(a));
            }

            // broker criteria, developers, dashboard
            case "broker/getbrokercriteriabybrokerid": {
                Criteria c = find(data.criteria, x -> x.broker_id == num(p.get("BrokerId")));
                return c == null ? fail("No inquiry criteria saved yet.") : ok("Success", c);
            }
            case "broker/savebrokercriteria": {
                int b = num(p.get("broker_id"));
                if (broker(b) == null) return fail("Broker not found.");
                if (num(p.get("city_id")) == 0) return fail("Please select city.");
                Criteria c = find(data.criteria, x -> x.broker_id == b);
                if (c == null) {
                    c = new Criteria();
                    c.id = data.criteria.size() + 1;
                    c.broker_id = b;
                    c.created_date = now();
                    data.criteria.add(c);
                }
                c.city_id = num(p.get("city_id"));
                c.area_ids = str(p, "area_ids");
                c.projecttype_ids = str(p, "projecttype_ids");
                c.update_date = c.timestamp = now();
                return ok("Inquiry criteria saved successfully.", c);
            }
            case "broker/getalldeveloper": {
                // StatusId: 0 all, 1 authorized, 2 request pending, 3 not requested
                int b = num(p.get("BrokerId")), status = num(p.get("StatusId"));
                List<Object> rows = new ArrayList<>();
                for (Developer d : data.developers) {
                    AuthRequest q = find(data.authRequests, x -> x.developer_id == d.id && x.broker_id == b);
                    Boolean auth = q == null ? null : q.is_authorized_request;
                    int state = auth == null ? 3 : auth ? 1 : 2;
                    if ((status == 0 || status == state) && has(str(p, "SearchText"), d.name, d.city)) {
                        rows.add(map("id", d.id, "name", d.name, "city", d.city, "profile_image", d.profile_image,
                                "is_authorized_request", auth));
                    }
                }
                return ok("Success", page(rows, p));
            }
            case "broker/sendauthorizedbrokerrequest": {
                int b = num(p.get("brokerid"));
                Developer d = find(data.developers, x -> x.id == num(p.get("developerid")));
                if (d == null || broker(b) == null) return fail("Developer or broker not found.");
                AuthRequest q = find(data.authRequests, x -> x.developer_id == d.id && x.broker_id == b);
                if (q != null) {
                    return fail(q.is_authorized_request ? "You are already authorized by this developer."
                            : "Your request is already pending with this developer.");
                }
                q = new AuthRequest();
                q.id = data.authRequests.size() + 1;
                q.developer_id = d.id;
                q.broker_id = b;
                q.is_authorized_request = false;
                q.created_date = q.timestamp = now();
                data.authRequests.add(q);
                notice(true, b, "Developer", "Authorization request sent to " + d.name + ".");
                return ok("Request sent successfully.", q);
            }
            case "broker/getbrokerdashboarddetail": {
                int b = num(p.get("BrokerId"));
                int total = 0, accepted = 0, expired = 0, authorized = 0;
                for (Inquiry i : data.inquiries) {
                    if (!i.broker_ids.contains(b)) continue;
                    total++;
                    if (i.acceptby_broker_id == b) accepted++;
                    else if (i.acceptby_broker_id != 0 || System.currentTimeMillis() - i.assigned_millis > 86400000L) {
                        expired++;
                    }
                }
                for (AuthRequest q : data.authRequests) if (q.broker_id == b && q.is_authorized_request) authorized++;
                return ok("Success", map("DashBoardCount", map("AuthorizedInDeveloper", authorized,
                        "TotalLead", total, "AcceptedLead", accepted, "ExpiredLead", expired)));
            }

            // inquiries
            case "developer/projectinquiry": {
                Project pr = project(num(p.get("project_id")));
                if (pr == null) return fail("Project not found.");
                Inquiry i = inquiry(p, "user_id", "mobile");
                if (i == null) return fail("Please enter name and contact number.");
                i.project_id = pr.id;
                i.project_purposeid = num(p.get("project_purposeid"));
                i.unit_id = num(p.get("unit_id"));
                addInquiry(i);
                return ok("Your inquiry has been sent successfully.", null);
            }
            case "user/generalprojectinquiry": {
                Inquiry i = inquiry(p, "user_id", "mobile");
                if (i == null) return fail("Please enter name and contact number.");
                i.city_id = num(p.get("cityid"));
                i.area_ids = str(p, "areaids");
                i.projecttype_ids = str(p, "projecttypeids");
                addInquiry(i);
                return ok("Your inquiry has been sent successfully.", null);
            }
            case "project/getallprojectinquiryforuser": {
                int u = num(p.get("user_id")), pid = num(p.get("project_id"));
                List<Object> rows = new ArrayList<>();
                for (Inquiry i : data.inquiries) {
                    Project pr = project(i.project_id);
                    if (u == 0 || i.user_id != u || pid != 0 && i.project_id != pid
                            || !has(str(p, "SearchText"), projectName(i), i.message)) continue;
                    List<String> areas = new ArrayList<>();
                    for (int a : ids(i.area_ids)) areas.add(areaName(a));
                    rows.add(map("project_id", i.project_id, "projectName", pr == null ? "" : pr.name,
                            "project_image", pr == null ? "" : pr.images.get(0), "area", String.join(", ", areas),
                            "city", cityName(i.city_id), "message", i.message, "inquirystatus", followup(i),
                            "created_date", i.created_date));
                }
                return ok("Success", page(rows, p));
            }
            case "broker/getallbrokerassignedinuirybydeveloper":
            case "broker/getallmyinquiryforbroker": {
                boolean mine = r.endsWith("getallmyinquiryforbroker");
                int b = num(p.get("BrokerId")), dev = num(p.get("DeveloperId")), status = num(p.get("followupstatus"));
                List<Object> rows = new ArrayList<>();
                for (Inquiry i : data.inquiries) {
                    Project pr = project(i.project_id);
                    if (!i.broker_ids.contains(b) || (mine ? i.acceptby_broker_id != b
                            : i.acceptby_broker_id != 0 && i.acceptby_broker_id != b)) continue;
                    if (dev != 0 && (pr == null || pr.developer_id != dev)
                            || status != 0 && i.inquiry_followup_status_id != status
                            || !has(str(p, "SearchText"), i.name, i.email, i.mobile, i.message, projectName(i))) continue;
                    rows.add(map("inquiry_id", i.id, "broker_id", b, "name", i.name, "email", i.email, "mobile", i.mobile,
                            "message", i.message, "inquiry_date", i.created_date, "assign_date", i.assign_date,
                            "project_id", i.project_id, "project_name", projectName(i),
                            "developer_id", pr == null ? 0 : pr.developer_id,
                            "developer_name", pr == null ? "" : developer(pr.developer_id).name, "user_id", i.user_id,
                            "acceptby_broker_id", i.acceptby_broker_id,
                            "inquiry_followup_status_id", i.inquiry_followup_status_id,
                            "inquiry_followup", followup(i), "next_followup_date", i.next_followup_date));
                }
                return ok("Success", mine ? map("MyInquiry", page(rows, p)) : page(rows, p));
            }
            case "broker/acceptinquirybybroker": {
                Inquiry i = find(data.inquiries, x -> x.id == num(p.get("InquiryId")));
                int b = num(p.get("BrokerId"));
                if (i == null || !i.broker_ids.contains(b)) return fail("Inquiry not found.");
                if (i.acceptby_broker_id == b) return fail("You have already accepted this inquiry.");
                if (i.acceptby_broker_id != 0) return fail("This inquiry has already been accepted by another broker.");
                accept(i, b);
                return ok("Inquiry accepted successfully.", map("acceptby_broker_id", b,
                        "inquiry_followup_status_id", i.inquiry_followup_status_id));
            }
            case "broker/updateinquirystatus": {
                Inquiry i = find(data.inquiries, x -> x.id == num(p.get("InquiryId")));
                Followup f = find(data.followups, x -> x.id == num(p.get("InquiryStatusId")));
                if (i == null || f == null) return fail("Inquiry or status not found.");
                if (i.acceptby_broker_id == 0) return fail("Please accept this inquiry first.");
                i.inquiry_followup_status_id = f.id;
                notice(false, i.user_id, "Inquiry", "Your inquiry" + about(i) + " is now " + f.inquiry_followup + ".");
                notice(true, i.acceptby_broker_id, "Lead", "Inquiry of " + i.name + " set to " + f.inquiry_followup + ".");
                return ok("Inquiry status updated successfully.", map("acceptby_broker_id", i.acceptby_broker_id,
                        "inquiry_followup_status_id", f.id));
            }
            case "broker/updatenextfollowupdate": {
                Inquiry i = find(data.inquiries, x -> x.id == num(p.get("InquiryId")));
                if (i == null || i.acceptby_broker_id == 0) return fail("Inquiry not found.");
                Date d;
                try {
                    d = new SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.ENGLISH).parse(str(p, "NextFollowUpDate"));
                } catch (ParseException e) {
                    return fail("Invalid follow-up date.");
                }
                i.next_followup_date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(d);
                notice(true, i.acceptby_broker_id, "Follow Up", "Next follow-up with " + i.name + " on "
                        + new SimpleDateFormat("dd MMM, yyyy hh:mm a", Locale.ENGLISH).format(d) + ".");
                return ok("Next follow-up date updated successfully.", map("next_followup_date", i.next_followup_date));
            }

            // projects, units, favourites
            case "project/getallprojectlisting":
            case "project/getallprojectlistingforbroker":
                return ok("Success", page(projects(p), p));
            case "project/getprojectdetailbyid": {
                Project pr = project(num(p.get("projectid")));
                if (pr == null) return fail("Project not found.");
                int u = num(p.get("userid"));
                List<Object> images = new ArrayList<>(), others = new ArrayList<>();
                for (String image : pr.images) images.add(map("slider_path", image));
                for (Project o : data.projects) {
                    if (o.developer_id == pr.developer_id && o.id != pr.id) others.add(project(o, u));
                }
                return ok("Success", map("ProjectDetail", project(pr, u), "DeveloperDetail", developer(pr.developer_id),
                        "Imagelist", images, "Amenities", filter(data.amenities, a -> pr.amenity_ids.contains(a.id)),
                        "OtherProjectsOfSameDeveloper", others,
                        "UnitDetails", filter(data.units, x -> x.project_id == pr.id)));
            }
            case "project/getallunitfordeveloper": {
                int status = num(p.get("UnitStatusId"));
                return ok("Success", page(filter(data.units, x -> x.project_id == num(p.get("ProjectId"))
                        && (status == 0 || x.unit_status_id == status) && has(str(p, "SearchText"), x.unit_name)), p));
            }
            case "project/updateunitstatus": {
                Unit u = find(data.units, x -> x.id == num(p.get("unitid")));
                UnitStatus s = find(data.unitStatuses, x -> x.id == num(p.get("unitstatusid")));
                Account b = broker(num(p.get("brokerid")));
                if (u == null || s == null || b == null) return fail("Unit, status or broker not found.");
                if (u.unit_status.equalsIgnoreCase("Booked")) return fail("This unit is already booked.");
                if (u.unit_status.equalsIgnoreCase("Hold") && !u.holdby_broker_id.equals(String.valueOf(b.id))) {
                    return fail("This unit is on hold by another broker.");
                }
                boolean hold = s.unit_status.equalsIgnoreCase("Hold");
                u.unit_status_id = s.id;
                u.unit_status = s.unit_status;
                u.holdby_broker_id = hold ? String.valueOf(b.id) : "";
                u.holdby_brokername = hold ? b.name : "";
                u.onhold_date = hold ? now() : "";
                notice(true, b.id, "Unit", "Unit " + u.unit_name + " of " + project(u.project_id).name + " is now "
                        + s.unit_status + ".");
                return ok("Unit status updated successfully.", null);
            }
            case "project/savefavouriteproject":
            case "project/deletefavouriteproject": {
                int u = num(p.get("user_id")), pid = num(p.get("project_id"));
                if (user(u) == null) return fail("Please login to continue.");
                if (project(pid) == null) return fail("Project not found.");
                Favourite f = find(data.favourites, x -> x.user_id == u && x.project_id == pid);
                if (r.startsWith("project/save")) {
                    if (f == null) {
                        f = new Favourite();
                        f.user_id = u;
                        f.project_id = pid;
                        data.favourites.add(0, f);
                    }
                    return ok("Project added to your favourites.", null);
                }
                data.favourites.remove(f);
                return ok("Project removed from your favourites.", null);
            }
            case "project/getallfavouriteprojectlisting": {
                int u = num(p.get("user_id"));
                List<Object> rows = new ArrayList<>();
                for (Favourite f : data.favourites) if (f.user_id == u) rows.add(project(project(f.project_id), u));
                return ok("Success", rows);
            }

            // notifications, messages
            case "notification/getallnotification": {
                boolean broker = !"3".equals(str(p, "UserTypeId"));
                int id = num(p.get(broker ? "BrokerId" : "UserId"));
                return ok("Success", page(filter(data.notices, n -> n.broker == broker && n.account_id == id && id != 0
                        && has(str(p, "SearchText"), n.notification_type, n.notification_text)), p));
            }
            case "user/savegeneralinquiry":
                return message(p, "contact-us", "message", "Thank you for contacting us. We will get back to you soon.",
                        "name", "email", "contact", "message");
            case "project/savemissingpropertydetail":
                return message(p, "missing-property", "property_name", "Thank you. We will add this property soon.",
                        "property_name", "area", "developer_name");
            case "project/saveprojectupdationdetail":
                return message(p, "project-correction", "remarks", "Thank you. Your suggestion has been sent.",
                        "project_id", "project_name", "remarks");
            default:
                return null;
        }
    }

    private Object signup(boolean broker, String name, Map<String, String> p) {
        String email = str(p, "email");
        if (name.isEmpty() || str(p, "password").isEmpty()) return fail("Please fill all the details.");
        if (!email.contains("@")) return fail("Please enter valid email.");
        if (byEmail(broker, email) != null) return fail("This email is already registered.");
        Account a = create(broker);
        a.name = name;
        a.email = email;
        a.contact = str(p, "contact");
        a.password = p.get("password");
        return ok("Registration successful. Please login to continue.", account(a));
    }

    private Object changePassword(Account a, Map<String, String> p) {
        if (a == null) return fail("Account not found.");
        if (a.password.isEmpty() || !a.password.equals(p.get("oldpassword"))) return fail("Old password is incorrect.");
        if (str(p, "newpassword").isEmpty()) return fail("Please enter new password.");
        a.password = p.get("newpassword");
        return ok("Password changed successfully.", null);
    }

    /**
     * profile_image: "" keeps the photo, "remove" drops it, a URL is kept as it is, else
     * URL-encoded Base64 JPEG.
     */
    private Object updateProfile(boolean broker, String name, Map<String, String> p) {
        Account a = broker ? broker(num(p.get("id"))) : user(num(p.get("id")));
        if (a == null) return fail("Account not found.");
        String email = str(p, "email"), image = str(p, "profile_image");
        Account other = byEmail(broker, email);
        if (!email.isEmpty() && other != null && other != a) return fail("This email is already registered.");
        if (image.equals("remove")) {
            a.profile_image = "";
        } else if (image.startsWith("http")) {
            a.profile_image = image;
        } else if (!image.isEmpty()) {
            try {
                byte[] bytes = Base64.getMimeDecoder().decode(image.contains("%") ? dec(image) : image);
                String file = (broker ? "broker-" : "user-") + a.id + "-" + ++photoCount + ".jpg";
                data.photos.put(file, bytes);
                a.profile_image = root + "photos/" + file;
            } catch (IllegalArgumentException e) {
                return fail("Invalid image.");
            }
        }
        a.name = name;
        a.email = email;
        a.contact = str(p, "contact");
        if (broker) {
            a.office_address = str(p, "office_address");
            a.pincode = str(p, "pincode");
            a.city = str(p, "city");
            a.state = str(p, "state");
            a.country = str(p, "country");
        }
        return ok("Profile updated successfully.", account(a));
    }

    private Object message(Map<String, String> p, String kind, String required, String answer, String... keys) {
        if (str(p, required).isEmpty()) return fail("Please fill all the details.");
        Map<String, String> m = new LinkedHashMap<>();
        m.put("kind", kind);
        for (String k : keys) m.put(k, str(p, k));
        m.put("created_date", now());
        data.messages.add(m);
        return ok(answer, null);
    }

    /** The buyer and broker project lists share one filter; each sends its own parameter names. */
    private List<Object> projects(Map<String, String> p) {
        Set<Integer> types = ids(p.containsKey("ProjectTypeIds") ? p.get("ProjectTypeIds") : p.get("projecttypeids"));
        Set<Integer> status = ids(p.containsKey("ProjectStausIds") ? p.get("ProjectStausIds") : p.get("ProjectStausId"));
        Set<Integer> devs = ids(p.get("developer_id")), areas = ids(p.get("AreaId"));
        Set<Integer> amenities = ids(p.get("AmenityTypeids"));
        int city = num(p.get("CityId")), user = num(p.get("user_id"));
        List<Object> rows = new ArrayList<>();
        for (Project pr : data.projects) {
            long[] price = range(List.of(pr), true), sqft = range(List.of(pr), false);
            String search = str(p, "SearchText");
            if (!has(search, pr.name, developer(pr.developer_id).name, areaName(pr.area_id), cityName(pr.city_id))
                    || !types.isEmpty() && !typesMatch(pr.type_ids, types) || !pr.amenity_ids.containsAll(amenities)
                    || !status.isEmpty() && !status.contains(pr.status_id)
                    || !devs.isEmpty() && !devs.contains(pr.developer_id)
                    || city != 0 && pr.city_id != city || !areas.isEmpty() && !areas.contains(pr.area_id)
                    || !overlaps(price, p.get("MinPrice"), p.get("MaxPrice"))
                    || !overlaps(sqft, p.get("MinSqft"), p.get("MaxSqft"))) {
                continue;
            }
            rows.add(project(pr, user));
        }
        return rows;
    }

    /** One row for every project answer: the keys of the buyer, broker and detail models together. */
    private Map<String, Object> project(Project pr, int user) {
        long[] price = range(List.of(pr), true), sqft = range(List.of(pr), false);
        List<String> types = new ArrayList<>();
        for (int t : pr.type_ids) types.add(find(data.types, x -> x.id == t).text);
        int inquiries = filter(data.inquiries, i -> i.project_id == pr.id).size();
        boolean favourite = find(data.favourites, f -> f.user_id == user && f.project_id == pr.id) != null;
        return map("id", pr.id, "developer_id", pr.developer_id, "name", pr.name, "status_id", pr.status_id,
                "total_floors", pr.total_floors, "city", cityName(pr.city_id), "area", areaName(pr.area_id),
                "city_name", cityName(pr.city_id), "area_name", areaName(pr.area_id), "address", pr.address,
                "rera_no", pr.rera_no, "created_date", pr.created_date, "project_image", pr.images.get(0),
                "project_status", find(data.statuses, s -> s.id == pr.status_id).text,
                "developer_name", developer(pr.developer_id).name, "starting_price", String.valueOf(price[0]),
                "sqft_area", sqft[0] == sqft[1] ? String.valueOf(sqft[0]) : sqft[0] + " - " + sqft[1],
                "projectypes", String.join(", ", types), "IsFavourite", favourite ? 1 : 0, "TotalInquery", inquiries,
                "possesion_month", pr.possesion_month, "possesion_year", pr.possesion_year,
                "possession_timeid", pr.possession_timeid, "projectlink", pr.projectlink,
                "about_project", pr.about_project, "latitude", pr.latitude, "longitude", pr.longitude);
    }

    /** Lowest and highest unit price (or super built-up area) of the given projects. */
    private long[] range(List<Project> projects, boolean price) {
        long min = Long.MAX_VALUE, max = 0;
        for (Unit u : data.units) {
            if (find(projects, x -> x.id == u.project_id) == null) continue;
            long v = lnum(price ? u.expected_price : u.superbuiltup_area);
            min = Math.min(min, v);
            max = Math.max(max, v);
        }
        return new long[]{max == 0 ? 0 : min, max};
    }

    private static boolean overlaps(long[] range, String min, String max) {
        return (lnum(min) == 0 || range[1] >= lnum(min)) && (lnum(max) == 0 || range[0] <= lnum(max));
    }

    /** Drops a main type whose sub-types are also chosen: "1,5" means sub-type 5 of type 1 only. */
    private Set<Integer> narrow(Collection<Integer> ids) {
        Set<Integer> out = new LinkedHashSet<>(ids);
        for (int id : ids) out.remove(parent(id));
        return out;
    }

    /** True when a type of one side is a type of the other, or its main type or one of its sub-types. */
    private boolean typesMatch(Collection<Integer> a, Collection<Integer> b) {
        for (int x : narrow(a)) {
            for (int y : narrow(b)) {
                if (x == y || parent(x) == y || parent(y) == x) return true;
            }
        }
        return false;
    }

    private int parent(int type) {
        Type t = find(data.types, x -> x.id == type);
        return t == null ? 0 : t.parent_id;
    }

    /** A new inquiry from the form fields every inquiry route sends, or null without name and mobile. */
    private Inquiry inquiry(Map<String, String> p, String userKey, String mobileKey) {
        Inquiry i = new Inquiry();
        i.user_id = num(p.get(userKey));
        i.name = str(p, "name");
        i.mobile = str(p, mobileKey);
        i.email = str(p, "email");
        i.message = str(p, "message");
        return i.name.isEmpty() || i.mobile.isEmpty() ? null : i;
    }

    /** Stores the inquiry and assigns it to the brokers whose criteria match its city, area and type. */
    private void addInquiry(Inquiry i) {
        Project pr = project(i.project_id);
        if (pr != null) {
            i.city_id = pr.city_id;
            i.area_ids = String.valueOf(pr.area_id);
            i.projecttype_ids = String.join(",", pr.type_ids.stream().map(String::valueOf).toArray(String[]::new));
        }
        i.id = data.inquiries.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
        i.created_date = i.assign_date = now();
        i.assigned_millis = System.currentTimeMillis();
        for (Criteria c : data.criteria) {
            Set<Integer> areas = ids(c.area_ids);
            areas.retainAll(ids(i.area_ids));
            if (c.city_id == i.city_id && !areas.isEmpty() && typesMatch(ids(c.projecttype_ids), ids(i.projecttype_ids))) {
                i.broker_ids.add(c.broker_id);
                notice(true, c.broker_id, "New Lead", "New inquiry from " + i.name + about(i) + ".");
            }
        }
        data.inquiries.add(0, i);
        notice(false, i.user_id, "Inquiry", "Your inquiry" + about(i) + " has been sent.");
    }

    private void accept(Inquiry i, int broker) {
        i.acceptby_broker_id = broker;
        i.inquiry_followup_status_id = data.followups.get(0).id;
        notice(false, i.user_id, "Inquiry", "Your inquiry" + about(i) + " has been accepted by "
                + broker(broker).name + ".");
        notice(true, broker, "Lead", "You accepted the inquiry of " + i.name + about(i) + ".");
    }

    /** The follow-up status text, "Pending" until a broker accepts. */
    private String followup(Inquiry i) {
        Followup f = find(data.followups, x -> x.id == i.inquiry_followup_status_id);
        return f == null ? "Pending" : f.inquiry_followup;
    }

    private String projectName(Inquiry i) {
        Project pr = project(i.project_id);
        return pr == null ? "General Inquiry" : pr.name;
    }

    private String about(Inquiry i) {
        Project pr = project(i.project_id);
        return pr == null ? "" : " for " + pr.name;
    }

    public void notice(boolean broker, int account, String type, String text) {
        if (account == 0) return;
        Notice n = new Notice();
        n.broker = broker;
        n.account_id = account;
        n.notification_type = type;
        n.notification_text = text;
        n.created_date = now();
        data.notices.add(0, n);
    }

    private Account create(boolean broker) {
        List<Account> list = broker ? data.brokers : data.users;
        Account a = new Account();
        a.id = list.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
        list.add(a);
        return a;
    }

    /**
     * The account with both key sets: broker (name, email, contact...) and buyer (user_name...). A
     * name or email never set goes out as JSON null.
     */
    private static Map<String, Object> account(Account a) {
        Object name = a.name == null ? Unset.FIELD : a.name, email = a.email == null ? Unset.FIELD : a.email;
        return map("id", a.id, "name", name, "email", email, "contact", a.contact, "user_name", name,
                "user_email", email, "user_contact", a.contact, "profile_image", a.profile_image,
                "office_address", a.office_address, "pincode", a.pincode, "city", a.city, "state", a.state,
                "country", a.country);
    }

    private Account byEmail(boolean broker, String email) {
        return email.isEmpty() ? null : find(broker ? data.brokers : data.users, x -> email.equalsIgnoreCase(x.email));
    }

    private Account broker(int id) {
        return find(data.brokers, x -> x.id == id);
    }

    private Account user(int id) {
        return find(data.users, x -> x.id == id);
    }

    private Project project(int id) {
        return find(data.projects, x -> x.id == id);
    }

    private Developer developer(int id) {
        return find(data.developers, x -> x.id == id);
    }

    private String areaName(int id) {
        Area a = find(data.areas, x -> x.id == id);
        return a == null ? "" : a.area_name;
    }

    private String cityName(int id) {
        City c = find(data.cities, x -> x.id == id);
        return c == null ? "" : c.city_name;
    }

    private String image(String file) {
        return file == null || file.isEmpty() || file.startsWith("http") ? file : root + "images/" + file;
    }

    private static <T> T find(List<T> list, Predicate<T> test) {
        for (T t : list) if (test.test(t)) return t;
        return null;
    }

    private static <T> List<T> filter(List<T> list, Predicate<T> test) {
        List<T> out = new ArrayList<>();
        for (T t : list) if (test.test(t)) out.add(t);
        return out;
    }

    /** PageIndex from 1; PageIndex or PageSize 0 (or missing) means all. */
    private static <T> List<T> page(List<T> all, Map<String, String> p) {
        int index = num(p.get("PageIndex")), size = num(p.get("PageSize"));
        if (index <= 0 || size <= 0) return all;
        int from = Math.min(all.size(), (index - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** True for an empty search text, or when a field contains it (letter case ignored). */
    private static boolean has(String text, String... fields) {
        for (String f : fields) if (f != null && f.toLowerCase().contains(text.toLowerCase())) return true;
        return text.isEmpty();
    }

    /** The non-zero ids of a comma-separated list. */
    private static Set<Integer> ids(String csv) {
        Set<Integer> out = new LinkedHashSet<>();
        for (String s : csv == null ? new String[0] : csv.split(",")) if (num(s) != 0) out.add((int) num(s));
        return out;
    }

    private static int num(String s) {
        return (int) Math.min(Integer.MAX_VALUE, lnum(s));
    }

    private static long lnum(String s) {
        try {
            return s == null ? 0 : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String str(Map<String, String> p, String key) {
        return p.containsKey(key) ? p.get(key).trim() : "";
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS").format(new Date());
    }

    private static String dec(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static void parse(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            into.put(dec(i < 0 ? pair : pair.substring(0, i)), i < 0 ? "" : dec(pair.substring(i + 1)));
        }
    }

    /** A field never set: written as JSON null, where Gson leaves a null value out. */
    private enum Unset { FIELD }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Map<String, Object> ok(String message, Object data) {
        Map<String, Object> m = map("Message", message, "Success", true);
        if (data != null) m.put("Data", data);
        return m;
    }

    private static Map<String, Object> fail(String message) {
        return map("Message", message, "Success", false);
    }
}
