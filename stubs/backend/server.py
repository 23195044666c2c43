#!/usr/bin/env python3
# Stand-in for the app's backend (a server that commands the building's devices, not available here): in-memory state seeded from data.json.
"""
Usage: python3 stubs/backend/server.py [--port N] [--data FILE] [--verbose]

Listens on 127.0.0.1 only (port 0 = any free port), prints one line "LISTENING <port>" on stdout
once ready and serves until killed. Python 3 standard library only; no other network use.

Every answer is the envelope the app's CernoHttpCommonResponse reads:
    {"errCode": 0, "errDesc": "", "data": ...}      errCode 0 = OK, anything else = failure
A failed business call answers HTTP 200 with errCode != 0 and data null; a call without a valid
token answers HTTP 401 (errCode 401); an unknown path answers HTTP 404.

Tokens: log-in issues a new random access_token and refresh_token. Later calls carry the access
token in the header "token" and/or "Authorization: bearer <token>".

Test hooks (no token needed, not part of the app's API):
    GET  /__test/sms?phone=P      -> {"phone": P, "code": "123456"}  (last SMS code sent to P)
    POST /__test/expire-tokens    -> every access token stops working (refresh tokens stay valid;
                                     with {"refresh": true} they stop working too)
    POST /__test/reset            -> state reseeded from data.json, all tokens dropped
    GET  /__test/state            -> the whole in-memory state as JSON
    POST /__test/qr-code          -> a new web log-in code, as the web page shows it (status 1)
    GET  /__test/qr-code?key=K    -> that code's state, as the web page polls it (2 scanned, 3 cancelled, 4 confirmed)
Pages: GET /h5/device-access?deviceCode=C&token=T&from=app  -> the device-access web page
    POST /__test/device           -> {cim, values}: the device reports these item values itself
Each SMS code is also printed on stderr as "SMS <phone> <code>".
"""

import argparse
import base64
import copy
import datetime
import html
import json
import os
import random
import secrets
import sys
import threading
import time
from email.parser import BytesParser
from email.policy import default as email_policy
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, unquote, urlencode, urlsplit

DATA_FILE = os.path.join(os.path.dirname(os.path.abspath(__file__)), "data.json")
LOCK = threading.RLock()
S = {}                 # the whole in-memory state (see load_state)
BASE_URL = ["http://127.0.0.1:0"]
VERBOSE = [False]
# 1x1 PNG served for seeded pictures and the verification-code image
PNG_1X1 = bytes.fromhex(
    "89504e470d0a1a0a0000000d49484452000000010000000108060000001f15c489"
    "0000000d49444154789c6360f8cf00000301010018dd8db00000000049454e44ae426082")


# ---------------------------------------------------------------- envelope and errors

def ok(data):
    return {"errCode": 0, "errDesc": "", "data": data}


def fail(desc, code):
    return {"errCode": code, "errDesc": desc, "data": None}


class ApiError(Exception):
    """A business failure: HTTP 200 (or http_status) with errCode != 0."""

    def __init__(self, desc, code=400, http_status=200):
        super().__init__(desc)
        self.desc, self.code, self.http_status = desc, code, http_status


class Raw:
    """A non-envelope answer (files, test hooks, the payment page)."""

    def __init__(self, body, ctype="application/json; charset=utf-8", status=200):
        if isinstance(body, (dict, list)):
            body = json.dumps(body, ensure_ascii=False)
        if isinstance(body, str):
            body = body.encode("utf-8")
        self.body, self.ctype, self.status = body, ctype, status


# ---------------------------------------------------------------- small helpers

def now():
    return datetime.datetime.now().strftime("%Y-%m-%d %H:%M:%S")


def today():
    return datetime.date.today().strftime("%Y-%m-%d")


def new_id():
    S["seq"] += 1
    return S["seq"]


def to_int(v, default=None):
    try:
        return int(str(v).strip())
    except (TypeError, ValueError):
        return default


def to_float(v, default=None):
    try:
        return float(str(v).strip())
    except (TypeError, ValueError):
        return default


def same(a, b):
    return a is not None and b is not None and str(a) == str(b)


def id_list(v):
    """A list of ids from a JSON array or a comma-separated string."""
    if v is None or v == "":
        return []
    if isinstance(v, list):
        return [str(x) for x in v if x is not None and str(x) != ""]
    return [x.strip() for x in str(v).split(",") if x.strip()]


def arg(r, *names, default=None):
    """First of names found in the JSON body (an object), then in the query string."""
    for n in names:
        if isinstance(r.body, dict) and r.body.get(n) not in (None, ""):
            return r.body[n]
        if r.query.get(n) not in (None, ""):
            return r.query[n]
    return default


def need(r, *names):
    v = arg(r, *names)
    if v is None:
        raise ApiError("缺少参数 " + names[0], 400)
    return v


def page_args(r):
    pr = r.body.get("pageRequest") if isinstance(r.body, dict) and isinstance(r.body.get("pageRequest"), dict) else {}
    number = to_int(pr.get("pageNumber"), None) or to_int(arg(r, "pageNumber", "pageNum", "page"), 1) or 1
    size = to_int(pr.get("pageSize"), None) or to_int(arg(r, "pageSize", "size"), 10) or 10
    return max(number, 1), max(size, 1)


def paged(r, rows):
    number, size = page_args(r)
    total = len(rows)
    return {"pageNumber": number, "pageSize": size, "totalElements": total,
            "totalPages": (total + size - 1) // size,
            "result": rows[(number - 1) * size: number * size]}


def find(rows, key, value, what="记录"):
    for row in rows:
        if same(row.get(key), value):
            return row
    raise ApiError(what + "不存在", 404)


def abs_url(url):
    return BASE_URL[0] + url if url and url.startswith("/") else url


# ---------------------------------------------------------------- state

def load_state(path):
    with open(path, encoding="utf-8") as f:
        data = json.load(f)
    state = copy.deepcopy(data)
    state["tokens"], state["refresh"], state["sms"], state["captcha"] = {}, {}, {}, {}
    state["files"], state["qrCodes"] = {}, {}
    for dev in state["devices"]:
        dev["values"].setdefault("STOnLine", "1")
    for p in state["robot"]["collections"] + state["robot"]["pictures"]:
        p["url"] = abs_url(p["url"])
    date_utility_seed(state)
    numbers = [0]

    def collect(x):
        if isinstance(x, dict):
            for k, v in x.items():
                if k in ("id", "refundId") and to_int(v) is not None:
                    numbers.append(to_int(v))
                collect(v)
        elif isinstance(x, list):
            for v in x:
                collect(v)
    collect(data)
    state["seq"] = max(numbers) + 1000
    return state


def date_utility_seed(state):
    """Utility orders and top-ups seeded with "daysAgo" get dates that many days before today, so
    the app's date filters (counted back from today) always find them; an order bills the month
    before it was issued."""
    today_ = datetime.date.today()
    for o in state.get("waterOrders", []):
        if "daysAgo" in o:
            created = datetime.datetime.combine(today_ - datetime.timedelta(days=o.pop("daysAgo")), datetime.time(8))
            last = created.date().replace(day=1) - datetime.timedelta(days=1)
            o.update(createdDate=created.strftime("%Y-%m-%d %H:%M:%S"), endTime=last.strftime("%Y-%m-%d"),
                     startTime=last.replace(day=1).strftime("%Y-%m-%d"))
            if o["status"] != "0":
                o["payTime"] = (created + datetime.timedelta(days=2)).strftime("%Y-%m-%d %H:%M:%S")
    for x in state.get("recharges", []):
        if "daysAgo" in x:
            x["date"] = (datetime.datetime.combine(today_ - datetime.timedelta(days=x.pop("daysAgo")), datetime.time(10))
                         .strftime("%Y-%m-%d %H:%M:%S"))


def user_by(key, value):
    for u in S["users"]:
        if value not in (None, "") and same(u.get(key), value):
            return u
    return None


def user_json(u):
    return {"id": u["id"], "userAccount": u["username"], "realName": u.get("realName", ""),
            "mobile": u.get("phone", ""), "email": u.get("email", ""), "roles": u.get("roles", [])}


def issue_tokens(u):
    access, refresh = secrets.token_hex(16), secrets.token_hex(16)
    S["tokens"][access] = u["id"]
    S["refresh"][refresh] = u["id"]
    return {"access_token": access, "refresh_token": refresh, "user_id": u["id"],
            "token_type": "bearer", "expires_in": 7200}


def token_user(headers):
    candidates = [headers.get("token", "")]
    auth = headers.get("Authorization", "") or ""
    candidates.append(auth[7:] if auth.lower().startswith("bearer ") else auth)
    for t in candidates:
        t = (t or "").strip()
        if t and t in S["tokens"]:
            return user_by("id", S["tokens"][t])
    return None


def check_sms(phone, code):
    sent = S["sms"].get(str(phone))
    if not code or not sent or str(code) != sent:
        raise ApiError("验证码错误或已失效", 400)
    del S["sms"][str(phone)]


# building structure ------------------------------------------------

def project(pid):
    return find(S["projects"], "id", pid, "项目")


def project_by_code(code):
    for p in S["projects"]:
        if same(p["projectCode"], code) or same(p["id"], code):
            return p
    raise ApiError("项目不存在", 404)


def building(bid):
    return find(S["buildings"], "id", bid, "楼栋")


def floor(fid):
    return find(S["floors"], "id", fid, "楼层")


def space(sid):
    return find(S["spaces"], "id", sid, "空间")


def floors_of(bid):
    return [f for f in S["floors"] if same(f["buildingId"], bid)]


def spaces_of_floor(fid):
    return [s for s in S["spaces"] if same(s["floorId"], fid)]


def ordered_spaces(r, fid):
    """Spaces of a floor, in the order this user saved with user-space-order (others after)."""
    spaces = spaces_of_floor(fid)
    order = S["spaceOrders"].get("%s:%s" % (r.user["id"] if r.user else "", fid), [])
    rank = {str(s): i for i, s in enumerate(order)}
    return sorted(spaces, key=lambda s: (rank.get(str(s["id"]), len(rank)), s["id"]))


def place(space_id):
    """(space, floor, building) of a space id; Nones for the unassigned space 0."""
    sp = next((s for s in S["spaces"] if same(s["id"], space_id)), None)
    fl = next((f for f in S["floors"] if sp and same(f["id"], sp["floorId"])), None)
    bd = next((b for b in S["buildings"] if fl and same(b["id"], fl["buildingId"])), None)
    return sp, fl, bd


def device_building(dev):
    sp, fl, bd = place(dev["spaceId"])
    return bd["id"] if bd else dev.get("buildingId")


def device_project(dev):
    bid = device_building(dev)
    bd = next((b for b in S["buildings"] if same(b["id"], bid)), None)
    return next((p for p in S["projects"] if bd and same(p["id"], bd["projectId"])), None)


# devices ------------------------------------------------------------

WRITABLE = ("STswitch", "ORDtemp", "MDctrl", "MDWSpeed", "SYSOnOff", "MODSEL", "目标", "电机目标",
            "电机速度", "scene_")
# a command on the first item also moves the second one (the device reaches its target)
FOLLOWS = {"目标水平位置": "实际水平位置", "目标垂直位置": "实际垂直位置", "目标缩放比例": "实际缩放比例",
           "电机目标位置": "电机实际位置", "SYSOnOff": "SARun", "PY-S": "PY-R"}


def find_device(key):
    """A device by cim, id, or robot agent code."""
    for dev in S["devices"]:
        if key not in (None, "") and (same(dev["cim"], key) or same(dev["id"], key) or same(dev.get("agentCode"), key)):
            return dev
    return None


def get_device(key):
    dev = find_device(key)
    if not dev:
        raise ApiError("设备不存在", 404)
    return dev


def category(code):
    return S["categories"].get(code, {"name": code, "items": []})


def item_def(dev, code):
    if code == S["onlineItem"]["itemCode"]:
        return S["onlineItem"]
    for d in category(dev["categoryCode"])["items"]:
        if d["itemCode"] == code:
            return d
    return {"itemCode": code, "itemName": code}


def states(d):
    return sorted(({"code": name, "value": v} for name, v in d.get("states", {}).items()), key=lambda s: s["value"])


def item_json(dev, code):
    d, value = item_def(dev, code), dev["values"].get(code, "")
    writable = code.startswith(WRITABLE) or d.get("writable")
    rw = "READ_WRITE" if writable else "READ"
    st = states(d)
    return {
        "itemCode": code, "code": code, "itemId": code, "itemName": d.get("itemName", code),
        "itemAliaName": d.get("itemName", code), "value": value, "cim": dev["cim"], "cimName": dev["name"],
        "cimAlias": d.get("itemName", code), "cimDescription": d.get("itemName", code),
        "cimUnit": d.get("unit", ""), "unit": d.get("unit", ""), "decimalPlace": d.get("decimalPlace", "0"),
        "itemStateList": st, "itemState": json.dumps(st, ensure_ascii=False) if st else "",
        "dataType": "STATE" if st else "NUMBER", "modeType": rw, "modelType": "RW" if writable else "READ",
        "valueMin": d.get("valueMin", ""), "valueMax": d.get("valueMax", ""),
        "minValue": d.get("valueMin", ""), "maxValue": d.get("valueMax", ""),
        "deviceId": str(dev["id"]), "devId": dev["id"], "deviceName": dev["name"],
        "deviceItemId": dev["cim"], "modelCode": dev["categoryCode"],
        "agentCode": dev.get("agentCode", ""), "agentProtocol": "tuya", "tuyaCode": d.get("tuyaCode", code),
        "uniqueIndex": "%s:%s" % (dev["cim"], code), "rate": 0,
        "time": dev.get("updated", now()), "timestamp": str(int(time.time())),
    }


def items_json(dev):
    return [item_json(dev, code) for code in dev["values"]]


def children_json(dev):
    p = device_project(dev)
    return [{"id": str(c["id"]), "cim": c["cim"], "subjectName": c["name"], "projectNo": p["projectCode"] if p else ""}
            for c in S["devices"] if same(c.get("parentCim"), dev["cim"])]


def device_json(dev):
    p = device_project(dev)
    return {
        "id": dev["id"], "cim": dev["cim"], "cimName": dev["name"], "name": dev["name"], "subjectName": dev["name"],
        "categoryCode": dev["categoryCode"], "category": category(dev["categoryCode"])["name"],
        "categoryName": category(dev["categoryCode"])["name"], "modelCode": dev["categoryCode"],
        "model": dev["categoryCode"], "ccbName": dev.get("ccbName", ""), "manufacturer": "Tellarix",
        "agentId": dev.get("agentCode", str(dev["id"])), "parentId": dev.get("parentCim", ""),
        "spaceId": dev["spaceId"], "projectNo": p["projectCode"] if p else "",
        "calendarFlag": any(same(c["modelInstanceCode"], dev["cim"]) for c in S["calendarCmds"]),
        "items": items_json(dev), "children": children_json(dev),
    }


def detail_json(dev):
    sp, fl, bd = place(dev["spaceId"])
    d = device_json(dev)
    d.update({
        "deviceCode": dev["cim"], "address": bd["address"] if bd else "",
        "buildingId": bd["id"] if bd else to_int(dev.get("buildingId"), 0), "buildingName": bd["name"] if bd else "",
        "floorId": fl["id"] if fl else 0, "floorName": fl["name"] if fl else "",
        "spaceName": sp["name"] if sp else "未分配设备", "maxTemp": 30, "minTemp": 16, "mxgraphId": 0,
        "status": 1 if dev["values"].get("STOnLine") == "1" else 0, "isError": False,
    })
    return d


def category_match(dev, codes):
    if not codes:
        return True
    wanted = set()
    for c in codes:
        wanted.add(str(c))
        wanted.update(S["categoryAliases"].get(str(c), []))
    return dev["categoryCode"] in wanted


def log_work(dev, msg, state="成功"):
    S["workLogs"].append({"code": "L%d" % new_id(), "createdDate": now(), "cim": dev["cim"],
                          "buildingId": device_building(dev), "title": dev["name"], "detailMsg": msg,
                          "executeState": state})


def set_item(dev, code, value, source="指令"):
    """Writes one item of a device, as the device would after a command. Returns an error or None."""
    value = "" if value is None else str(value)
    if dev["values"].get("STOnLine") != "1":
        return "设备离线"
    if code not in dev["values"]:
        return "设备没有属性 " + code
    d = item_def(dev, code)
    if d.get("states") and to_int(value) not in d["states"].values():
        return "属性 %s 不支持值 %s" % (code, value)
    if not d.get("states") and code.startswith(WRITABLE) and value and to_float(value) is None:
        return "属性 %s 需要数值" % code
    if d.get("valueMin") and d.get("valueMax") and to_float(value) is not None:
        if not to_float(d["valueMin"]) <= to_float(value) <= to_float(d["valueMax"]):
            return "属性 %s 超出范围" % code
    dev["values"][code] = value
    dev["updated"] = now()
    if code in FOLLOWS and FOLLOWS[code] in dev["values"]:
        dev["values"][FOLLOWS[code]] = value
    name = next((s["code"] for s in states(d) if str(s["value"]) == value), value + d.get("unit", ""))
    log_work(dev, "%s：%s %s" % (source, d.get("itemName", code), name))
    # a key of a scene panel runs the scene bound to it
    if dev["categoryCode"] == "SCP" and value == "1":
        scene_id = S["panelBindings"].get(dev["cim"], {}).get(code)
        sc = next((s for s in S["scenes"] if same(s["id"], scene_id)), None)
        if sc and dev["spaceId"]:
            run_scene(sc, [dev["spaceId"]])
            S["spaceScenes"][str(dev["spaceId"])] = sc["id"]
        dev["values"][code] = ""
    return None


def switch_all(dev, value, source):
    errors = [set_item(dev, code, value, source) for code in list(dev["values"]) if code.startswith("STswitch")]
    if "SYSOnOff" in dev["values"]:
        errors.append(set_item(dev, "SYSOnOff", value, source))
    return [e for e in errors if e]


# scenes --------------------------------------------------------------

def run_scene(sc, space_ids):
    """Sets every device of the spaces as the scene's config (by category) and tasks (by cim) say."""
    ids = {str(s) for s in space_ids}
    for dev in S["devices"]:
        if str(dev["spaceId"]) not in ids:
            continue
        for conf in sc.get("config") or []:
            if conf.get("type") != dev["categoryCode"]:
                continue
            for it in conf.get("items") or []:
                code = it.get("itemCode") or it.get("code")
                if code == "STswitch":
                    switch_all(dev, it.get("value"), "情景 " + sc["name"])
                elif code in dev["values"]:
                    set_item(dev, code, it.get("value"), "情景 " + sc["name"])
    for task in sc.get("tasks") or []:
        dev = find_device(task.get("cim") or task.get("devId"))
        if dev and str(dev["spaceId"]) in ids:
            set_item(dev, task.get("itemCode"), task.get("value"), "情景 " + sc["name"])


def scene(sid):
    return find(S["scenes"], "id", sid, "情景")


def scene_devices(sc):
    ids = {str(s) for s in sc["spaceIds"]}
    types = {c.get("type") for c in sc.get("config") or []}
    return [d for d in S["devices"] if str(d["spaceId"]) in ids and d["categoryCode"] in types]


def scene_summary(sc):
    cims = []
    for task in sc.get("tasks") or []:
        dev = find_device(task.get("cim"))
        if dev:
            item = item_json(dev, task.get("itemCode")) if task.get("itemCode") in dev["values"] else {}
            cims.append({"id": dev["id"], "cim": dev["cim"], "categoryCode": dev["categoryCode"], "cimName": dev["name"],
                         "items": [{"itemCode": task.get("itemCode"), "itemName": item.get("itemName", ""),
                                    "value": task.get("value"), "tuyaCode": task.get("itemCode")}]})
    return {"sceneId": sc["id"], "id": sc["id"], "sceneName": sc["name"], "name": sc["name"], "type": sc["type"],
            "source": to_int(sc.get("source"), 0), "status": str(sc.get("status", "1")),
            "bindingSpaceNum": len(sc["spaceIds"]), "cims": cims,
            "configList": [{"deviceName": c.get("deviceName", category(c.get("type"))["name"]), "type": c.get("type"),
                            "items": [{"itemCode": i.get("itemCode") or i.get("code"), "name": i.get("name", ""),
                                       "value": i.get("value")} for i in c.get("items") or []]}
                           for c in sc.get("config") or []]}


def scene_list_bean(sc):
    names = [place(s)[0]["name"] for s in sc["spaceIds"] if place(s)[0]]
    return {"id": sc["id"], "name": sc["name"], "type": sc["type"], "source": str(sc.get("source", "0")),
            "status": str(sc.get("status", "1")), "config": sc.get("config"), "configName": sc["name"],
            "createdDate": sc.get("createdDate", ""), "spaceName": ",".join(names), "spaceNames": ",".join(names),
            "tasks": sc.get("tasks")}


def space_tree(bid, checked=(), name_filter=""):
    """Floors of a building as ChildrenBean, their spaces as ChildrenItemBean."""
    floors = []
    for fl in floors_of(bid):
        items = []
        for i, sp in enumerate(spaces_of_floor(fl["id"])):
            if name_filter and name_filter not in sp["name"]:
                continue
            items.append({"id": sp["id"], "label": sp["name"], "floorId": fl["id"], "floor": fl["name"], "type": 2,
                          "check": str(sp["id"]) in {str(c) for c in checked}, "index": i,
                          "count": sum(1 for d in S["devices"] if same(d["spaceId"], sp["id"]))})
        if items or not name_filter:
            floors.append({"id": fl["id"], "key": "floor-%s" % fl["id"], "label": fl["name"], "disabled": False,
                           "children": items, "lastChildren": items})
    return floors


# ---------------------------------------------------------------- handlers: log-in, SMS, users

def login(r):
    name, pwd = arg(r, "username", "userAccount", "account", "phone", "mobile"), arg(r, "password", "pwd")
    u = user_by("username", name) or user_by("phone", name)
    if not u or not pwd or str(pwd) != u["password"]:
        raise ApiError("用户名或密码错误", 400)
    return issue_tokens(u)


def login_by_sms(r):
    phone = need(r, "phone", "mobile")
    check_sms(phone, arg(r, "sms", "smsCode", "code"))
    u = user_by("phone", phone)
    if not u:
        raise ApiError("该手机号未注册", 404)
    return issue_tokens(u)


def send_sms(r):
    phone = str(need(r, "phone", "mobile")).strip()
    if not phone.isdigit() or len(phone) != 11:
        raise ApiError("手机号格式不正确", 400)
    code = "%06d" % random.randint(0, 999999)
    S["sms"][phone] = code
    print("SMS %s %s" % (phone, code), file=sys.stderr, flush=True)
    return "发送成功"


def reset_password(r):
    phone, pwd = need(r, "mobile", "phone"), need(r, "password", "newPass")
    u = user_by("phone", phone)
    if not u:
        raise ApiError("该手机号未注册", 404)
    check_sms(phone, arg(r, "smsCode", "sms", "code"))
    u["password"] = str(pwd)
    return "密码修改成功"


def register(r):
    name = str(need(r, "userAccount", "username", "account")).strip()
    phone = str(need(r, "mobile", "phone")).strip()
    pwd = str(need(r, "password", "pwd"))
    if user_by("username", name):
        raise ApiError("该用户名已被注册", 409)
    if user_by("phone", phone):
        raise ApiError("该手机号已注册！", 409)
    if arg(r, "smsCode", "sms", "code") is not None:
        check_sms(phone, arg(r, "smsCode", "sms", "code"))
    u = {"id": str(new_id()), "username": name, "password": pwd, "phone": phone,
         "realName": arg(r, "realName", "name", default=name), "email": arg(r, "email", default=""), "projectIds": []}
    S["users"].append(u)
    return u["id"]


def refresh_token(r):
    rt = arg(r, "refreshToken", "refresh_token")
    uid = S["refresh"].pop(str(rt), None) if rt else None
    u = user_by("id", uid)
    if not u:
        raise ApiError("refresh token 无效或已过期", 401, http_status=401)
    return issue_tokens(u)


def verification_code(r):
    uuid = secrets.token_hex(8)
    S["captcha"][uuid] = "%04d" % random.randint(0, 9999)
    return {"uuid": uuid, "img": base64.b64encode(PNG_1X1).decode()}


def auth_user(r):
    u = user_by("id", r.params["id"]) or user_by("username", r.params["id"])
    if not u:
        raise ApiError("用户不存在", 404)
    return user_json(u)


def cancel_user(r):
    S["users"] = [u for u in S["users"] if u["id"] != r.user["id"]]
    for table in ("tokens", "refresh"):
        S[table] = {t: uid for t, uid in S[table].items() if uid != r.user["id"]}
    return {"userId": r.user["id"]}


def water_user_info(r):
    u = user_by("id", arg(r, "id", "userId", default=r.user["id"]))
    if not u:
        raise ApiError("用户不存在", 404)
    return user_json(u)


def update_water_user(r):
    u = user_by("id", arg(r, "userId", "id", default=r.user["id"]))
    if not u:
        raise ApiError("用户不存在", 404)
    if arg(r, "mobile") is not None:
        mobile = str(arg(r, "mobile"))
        other = user_by("phone", mobile)
        if other and other is not u:
            raise ApiError("该手机号已注册！", 409)
        check_sms(mobile, arg(r, "smsCode", "sms", "code"))
        u["phone"] = mobile
    if arg(r, "userAccount") is not None:
        other = user_by("username", arg(r, "userAccount"))
        if other and other is not u:
            raise ApiError("该用户名已被注册", 409)
        u["username"] = str(arg(r, "userAccount"))
    for key in ("realName", "email"):
        if arg(r, key) is not None:
            u[key] = str(arg(r, key))
    return "修改成功"


def update_water_password(r):
    u = user_by("id", arg(r, "userId", "id", default=r.user["id"]))
    if not u:
        raise ApiError("用户不存在", 404)
    if str(arg(r, "oldPass", default="")) != u["password"]:
        raise ApiError("原密码错误", 400)
    u["password"] = str(need(r, "newPass"))
    return "修改成功"


def qr_login(r):
    """The web log-in page shows a code (status 1); the app reports it scanned (2), then cancelled (3) or confirmed (4)."""
    key, status = str(need(r, "qrCodeKey")), str(need(r, "qrCodeStatus"))
    if status not in ("2", "3", "4"):
        raise ApiError("二维码状态不正确", 400)
    code = S["qrCodes"].get(key)
    if not code or code["qrCodeStatus"] in ("3", "4") or (status != "2" and code["qrCodeStatus"] != "2"):
        raise ApiError("二维码已失效，请刷新后重试", 410)
    if code.get("userId") not in (None, r.user["id"]):
        raise ApiError("二维码已被其他账号扫描", 409)
    code.update({"qrCodeStatus": status, "userId": r.user["id"], "time": now()})
    return {"qrCodeKey": key, "qrCodeStatus": status}


# ---------------------------------------------------------------- handlers: projects, buildings, spaces

def user_projects(r):
    out = []
    for p in S["projects"]:
        if p["id"] not in r.user.get("projectIds", []):
            continue
        bds = [b for b in S["buildings"] if b["projectId"] == p["id"]]
        out.append(dict(p, projectNumber=p["projectCode"], buildingNames=",".join(b["name"] for b in bds),
                        department=None, bulidingsMap=None, position=None, weather=None,
                        buildingVoList=[dict(b, floorNames=",".join(f["name"] for f in floors_of(b["id"])),
                                             latitude=None, longitude=None, lcs=None, projectIds=None, remark="")
                                        for b in bds]))
    return out


def tree_of_building(r, b):
    def count(space_ids):
        return sum(1 for d in S["devices"] if d["spaceId"] in space_ids)
    floors = []
    for fl in floors_of(b["id"]):
        spaces = ordered_spaces(r, fl["id"])
        floors.append({"id": fl["id"], "buildingId": b["id"], "name": fl["name"], "level": 2, "leafId": "floor-%s" % fl["id"],
                       "onCheck": 0, "disabled": False, "deviceNum": count([s["id"] for s in spaces]),
                       "children": [{"id": s["id"], "name": s["name"], "deviceNum": count([s["id"]]), "disabled": False,
                                     "floorId": str(fl["id"]), "floorName": fl["name"], "treeVos": None}
                                    for s in spaces]})
    all_spaces = [s["id"] for fl in floors_of(b["id"]) for s in spaces_of_floor(fl["id"])]
    return {"id": b["id"], "buildingId": b["id"], "name": b["name"], "level": 1, "leafId": "building-%s" % b["id"],
            "onCheck": 0, "disabled": False, "deviceNum": count(all_spaces), "children": floors}


def building_tree(r):
    codes = id_list(arg(r, "projectCodes", "projectCode"))
    pid = arg(r, "projectId")
    projects = [p for p in S["projects"] if p["id"] in r.user.get("projectIds", [])]
    if pid is not None:
        projects = [p for p in projects if same(p["id"], pid)]
    elif codes:
        projects = [p for p in projects if p["projectCode"] in codes or str(p["id"]) in codes]
    return [tree_of_building(r, b) for p in projects for b in S["buildings"] if b["projectId"] == p["id"]]


def smart_building_tree(r):
    p = project_by_code(r.params["projectNo"])
    return [tree_of_building(r, b) for b in S["buildings"] if b["projectId"] == p["id"]]


def build_floors(r):
    b = building(need(r, "buildingId"))
    return [{"id": f["id"], "name": f["name"], "select": False} for f in floors_of(b["id"])]


def floor_spaces(r):
    fl = floor(r.params["floorId"])
    return [{"id": s["id"], "name": s["name"]} for s in spaces_of_floor(fl["id"])]


def user_space_order(r):
    fid = need(r, "floorId")
    ids = id_list(need(r, "spaceIds"))
    known = {str(s["id"]) for s in spaces_of_floor(floor(fid)["id"])}
    if not set(ids) <= known:
        raise ApiError("空间不属于该楼层", 400)
    S["spaceOrders"]["%s:%s" % (r.user["id"], fid)] = ids
    return {"floorId": fid, "spaceIds": ids}


# ---------------------------------------------------------------- handlers: devices

def device_groups(r):
    b = building(need(r, "buildingId"))
    fid, sid = arg(r, "floorId"), arg(r, "spaceId")
    codes = arg(r, "categoryCodeList")
    groups = []

    def group(sp, fl, devs):
        cur = S["spaceScenes"].get(str(sp["id"])) if sp else None
        cur_scene = next((s for s in S["scenes"] if same(s["id"], cur)), None)
        return {"spaceId": str(sp["id"]) if sp else "0", "spaceName": sp["name"] if sp else "未分配设备",
                "floorId": str(fl["id"]) if fl else "0", "floorName": fl["name"] if fl else "",
                "curOneClickSceneId": cur_scene["id"] if cur_scene else None,
                "curOneClickSceneName": cur_scene["name"] if cur_scene else "手动模式",
                "curOneClickSceneSource": str(cur_scene.get("source", "")) if cur_scene else "",
                "cimNum": len(devs), "list": [device_json(d) for d in devs], "error": False, "top": False,
                "sceneList": [scene_list_bean(s) for s in S["scenes"]
                              if sp and str(sp["id"]) in {str(x) for x in s["spaceIds"]} and str(s.get("status")) == "1"]}

    for fl in floors_of(b["id"]):
        if fid not in (None, "", 0, "0") and not same(fl["id"], fid):
            continue
        for sp in ordered_spaces(r, fl["id"]):
            if sid not in (None, "") and not same(sp["id"], sid):
                continue
            devs = [d for d in S["devices"] if d["spaceId"] == sp["id"] and category_match(d, codes)]
            groups.append(group(sp, fl, devs))
    if fid in (None, "", 0, "0") and sid in (None, "", 0, "0"):
        loose = [d for d in S["devices"] if d["spaceId"] == 0 and same(d.get("buildingId"), b["id"])
                 and category_match(d, codes)]
        if loose:
            groups.append(group(None, None, loose))
    return groups


def device_command(r):
    cmds = r.body if isinstance(r.body, list) else (r.body.get("list") or [r.body])
    errors = []
    for c in cmds:
        dev = find_device(c.get("cim"))
        err = set_item(dev, c.get("itemCode"), c.get("value")) if dev else "设备不存在"
        if err:
            errors.append(err)
    if errors:
        return {"isSucc": "fail", "delaySeconds": "0", "errDesc": "；".join(errors)}
    return {"isSucc": "success", "delaySeconds": "0"}


def all_on_off(r):
    b = building(need(r, "buildingId"))
    status = str(need(r, "status"))
    if status not in ("0", "1"):
        raise ApiError("status 只能是 0 或 1", 400)
    fid, sid = arg(r, "floorId"), arg(r, "spaceId")
    codes = arg(r, "categoryCodeList") or ["AC", "SWC", "SmartPlug"]
    changed = []
    for dev in S["devices"]:
        sp, fl, bd = place(dev["spaceId"])
        if not bd or bd["id"] != b["id"] or not category_match(dev, codes):
            continue
        if (fid not in (None, "") and not same(fl["id"], fid)) or (sid not in (None, "") and not same(sp["id"], sid)):
            continue
        if dev["values"].get("STOnLine") == "1" and not switch_all(dev, status, "全开全关"):
            changed.append(dev["cim"])
    return {"status": status, "cims": changed, "count": len(changed)}


def change_space_scene(r):
    sp = space(need(r, "spaceId"))
    sid = arg(r, "sceneId")
    if sid in (None, ""):
        S["spaceScenes"].pop(str(sp["id"]), None)
        return {"spaceId": sp["id"], "sceneId": None}
    sc = scene(sid)
    if str(sc.get("status")) != "1":
        raise ApiError("情景已停用", 400)
    if str(sp["id"]) not in {str(x) for x in sc["spaceIds"]}:
        raise ApiError("该情景不适用于此空间", 400)
    run_scene(sc, [sp["id"]])
    S["spaceScenes"][str(sp["id"])] = sc["id"]
    return {"spaceId": sp["id"], "sceneId": sc["id"]}


def subject_detail(r):
    return detail_json(get_device(need(r, "cim")))


def cim_detail(r):
    dev = get_device(need(r, "cim"))
    d = detail_json(dev)
    d["childDCims"] = [detail_json(c) for c in S["devices"] if same(c.get("parentCim"), dev["cim"])]
    d["maxTemp"], d["minTemp"] = 30.0, 16.0
    return d


def point_json(dev, code):
    it = item_json(dev, code)
    cur = next((s["code"] for s in it["itemStateList"] if str(s["value"]) == it["value"]), "")
    return {"itemCode": code, "itemName": it["itemName"], "itemAliaName": it["itemName"], "value": it["value"],
            "unit": it["unit"], "decimalPlace": it["decimalPlace"], "dataType": it["dataType"],
            "itemType": it["modeType"], "modeType": it["modeType"], "itemState": cur, "minValue": it["valueMin"],
            "maxValue": it["valueMax"], "timestamp": int(time.time() * 1000), "itemStateList": it["itemStateList"]}


def floor_ccb_list(r):
    fid = arg(r, "floorId")
    units = {"AHU": [], "PAU": []}
    for dev in S["devices"]:
        sp, fl, bd = place(dev["spaceId"])
        if dev["categoryCode"] in units and (fid in (None, "") or (fl and same(fl["id"], fid))):
            units[dev["categoryCode"]].append({
                "id": str(dev["id"]), "ccbName": dev.get("ccbName", ""), "agentCode": dev.get("agentCode", ""),
                "modelCode": dev["categoryCode"], "cim": dev["cim"], "cimName": dev["name"],
                "cimOnOff": to_int(dev["values"].get("SYSOnOff"), 0),
                "items": [point_json(dev, c) for c in dev["values"]]})
    return {"id": str(fid or ""), "ccbName": "CCB", "ahuList": units["AHU"], "pauList": units["PAU"]}


def subject_children(r):
    parent = get_device(need(r, "parentCim", "cim"))
    out = []
    for c in S["devices"]:
        if same(c.get("parentCim"), parent["cim"]):
            out.append({"categoryCode": c["categoryCode"], "modelCode": c["categoryCode"], "name": c["name"],
                        "cim": c["cim"], "children": children_json(c),
                        "items": [dict(item_json(c, code), timestamp=str(int(time.time() * 1000))) for code in c["values"]]})
    return out


def rename_device(r):
    dev = get_device(need(r, "devId", "cim"))
    name = str(need(r, "deviceName")).strip()
    if not name:
        raise ApiError("设备名称不能为空", 400)
    dev["name"] = name
    return {"devId": str(arg(r, "devId", "cim")), "deviceName": name}


def delete_devices(r):
    cims = id_list(need(r, "subjectCimList", "cims"))
    gone = [d["cim"] for d in S["devices"] if d["cim"] in cims or str(d["id"]) in cims]
    if not gone:
        raise ApiError("设备不存在", 404)
    S["devices"] = [d for d in S["devices"] if d["cim"] not in gone]
    for d in S["devices"]:
        if d.get("parentCim") in gone:
            d.pop("parentCim")
    return {"deleted": gone}


def switch_space(r):
    dev = get_device(need(r, "cim"))
    sp = space(need(r, "spaceId"))
    dev["spaceId"] = sp["id"]
    dev.pop("buildingId", None)
    return "修改位置成功"


def project_subjects(r):
    code, project_no = arg(r, "modelCode"), arg(r, "projectNo", "projectCode")
    out = []
    for dev in S["devices"]:
        p = device_project(dev)
        if code and code not in (dev["categoryCode"], dev.get("modelCode")):
            continue
        if project_no and not (p and (same(p["projectCode"], project_no) or same(p["id"], project_no))):
            continue
        out.append({"id": dev["id"], "pid": 0, "cim": dev["cim"], "subjectName": dev["name"],
                    "categoryCode": dev["categoryCode"], "modelCode": dev["categoryCode"],
                    "items": [{"itemCode": c, "value": v} for c, v in dev["values"].items()]})
    return out


def auto_add_subjects(r):
    rows = r.body if isinstance(r.body, list) else [r.body]
    cims = []
    for row in rows:
        dev_id = str(row.get("devId") or "").strip()
        if not dev_id:
            raise ApiError("缺少 devId", 400)
        existing = find_device(dev_id)
        p = project_by_code(row["projectNo"]) if row.get("projectNo") else None
        if existing:
            # a device already added under another project is refused: the app reads "error"
            owner = device_project(existing)
            cims.append(existing["cim"] if not (p and owner and owner["id"] != p["id"]) else "error")
            continue
        b = next((b for b in S["buildings"] if p and b["projectId"] == p["id"]), S["buildings"][0])
        model = row.get("modelCode") or "SWC"
        code = S.get("tuyaModels", {}).get(model, model)
        code = code if code in S["categories"] else next(
            (c for c, alias in S["categoryAliases"].items() if c == code.upper()), code)
        values = {d["itemCode"]: "0" if d.get("states") else "" for d in category(code)["items"]
                  if d["itemCode"] not in ("STswitch1", "STswitch2", "STswitch3")}
        values["STOnLine"] = "1"
        dev = {"id": new_id(), "cim": dev_id, "name": row.get("deviceName") or category(code)["name"],
               "categoryCode": code, "spaceId": 0, "buildingId": b["id"], "values": values}
        if model != code:
            dev["modelCode"] = model
        parent = find_device(row.get("parentDevId"))
        if parent:
            dev["parentCim"] = parent["cim"]
        S["devices"].append(dev)
        cims.append(dev["cim"])
    return cims


def auto_bind_items(r):
    cims = id_list(arg(r, "cims", "cim", "subjectCimList"))
    for c in cims:
        # a cim, or the Tuya devId that the app sends (the cim without its "D")
        (find_device(c) or get_device("D" + c))["bound"] = True
    return "绑定成功"


def group_subjects(r):
    codes, ids = id_list(arg(r, "modelCode")), id_list(arg(r, "spaceIds", "spaceId"))
    out = []
    for sid in ids:
        sp = space(sid)
        subjects = []
        for dev in S["devices"]:
            if same(dev["spaceId"], sp["id"]) and (not codes or dev["categoryCode"] in codes):
                subjects.append({"categoryCode": dev["categoryCode"], "categoryName": category(dev["categoryCode"])["name"],
                                 "cim": dev["cim"], "modelCode": dev["categoryCode"], "name": dev["name"],
                                 "isSelected": False, "items": items_json(dev)})
        out.append({"spaceId": str(sp["id"]), "spaceName": sp["name"], "subjects": subjects})
    return out


def thing_model_items(r):
    ids = {str(s) for s in id_list(arg(r, "spaceIds", "spaceId"))}
    codes = []
    for dev in S["devices"]:
        if (not ids or str(dev["spaceId"]) in ids) and dev["categoryCode"] not in codes:
            codes.append(dev["categoryCode"])
    out = []
    for code in codes:
        items = []
        for d in category(code)["items"]:
            st = states(d)
            items.append({"cim": d["itemCode"], "name": d["itemName"], "unit": d.get("unit", ""), "value": "",
                          "modeType": "READ_WRITE" if d["itemCode"].startswith(WRITABLE) else "READ",
                          "dataType": "STATE" if st else "NUMBER", "thingModelCode": code,
                          "itemState": json.dumps(st, ensure_ascii=False) if st else "",
                          "items": [{"code": s["code"], "value": str(s["value"])} for s in st] or None})
        out.append({"code": code, "name": category(code)["name"], "items": items})
    return out


def device_logs(r):
    cim, bid = arg(r, "cim"), arg(r, "buildingId")
    rows = [l for l in S["workLogs"] if (not cim or l["cim"] == cim) and (bid in (None, "") or same(l["buildingId"], bid))]
    rows = sorted(rows, key=lambda l: l["createdDate"], reverse=True)
    number, size = page_args(r)
    rows = rows[(number - 1) * size: number * size]
    days = {}
    week = "一二三四五六日"
    for l in rows:
        day = l["createdDate"][:10]
        wd = "周" + week[datetime.datetime.strptime(day, "%Y-%m-%d").weekday()]
        stamp = str(int(datetime.datetime.strptime(day, "%Y-%m-%d").timestamp() * 1000))
        days.setdefault(day, {"timeStamp": stamp, "weekDay": wd, "logDTOs": []})["logDTOs"].append(
            {"code": l["code"], "createdDate": l["createdDate"], "date": l["createdDate"][11:16],
             "detailMsg": l["detailMsg"], "executeState": l["executeState"], "modelInstanceCode": l["cim"],
             "title": l["title"], "weekDay": wd})
    return {"logDetailDTOList": list(days.values())}


# ---------------------------------------------------------------- handlers: scenes and panels

def scene_types(r):
    return S["sceneTypes"]


def scenes_by_type(r):
    t, bid = arg(r, "type"), arg(r, "buildingId")
    return [scene_summary(s) for s in S["scenes"]
            if (t in (None, "") or same(s["type"], t)) and (bid in (None, "") or same(s.get("buildingId"), bid))]


def scene_status(r):
    sc = scene(need(r, "id"))
    status = str(need(r, "status"))
    if status not in ("0", "1"):
        raise ApiError("status 只能是 0 或 1", 400)
    sc["status"] = status
    if status == "0":
        for sid, cur in list(S["spaceScenes"].items()):
            if same(cur, sc["id"]):
                del S["spaceScenes"][sid]
    return "修改成功"


def scene_detail(r):
    sc = scene(r.params["id"])
    cims = []
    for task in sc.get("tasks") or []:
        dev = find_device(task.get("cim"))
        if not dev:
            continue
        it = item_json(dev, task["itemCode"]) if task.get("itemCode") in dev["values"] else {}
        sub = {"categoryCode": dev["categoryCode"], "cim": dev["cim"], "deviceName": dev["name"], "id": str(task.get("id", "")),
               "itemCode": task.get("itemCode"), "itemName": it.get("itemName", ""), "max": it.get("valueMax", ""),
               "min": it.get("valueMin", ""), "remark": "", "tuyaCode": task.get("itemCode"), "value": task.get("value")}
        holder = next((c for c in cims if c["cim"] == dev["cim"]), None)
        if not holder:
            holder = {"categoryCode": dev["categoryCode"], "cim": dev["cim"], "cimName": dev["name"], "id": dev["id"],
                      "itemId": task.get("itemCode"), "itemName": it.get("itemName", ""), "remark": "",
                      "tuyaCode": task.get("itemCode"), "value": task.get("value"), "items": []}
            cims.append(holder)
        holder["items"].append(sub)
    devs = scene_devices(sc)
    config = [{"deviceName": c.get("deviceName", category(c.get("type"))["name"]), "type": c.get("type"),
               "equipmentNum": sum(1 for d in devs if d["categoryCode"] == c.get("type")),
               "items": [{"itemCode": i.get("itemCode") or i.get("code"), "name": i.get("name", ""), "value": i.get("value")}
                         for i in c.get("items") or []]} for c in sc.get("config") or []]
    return {"id": sc["id"], "name": sc["name"], "type": sc["type"], "source": str(sc.get("source", "0")),
            "status": str(sc.get("status", "1")), "remark": sc.get("remark", ""),
            "spaceId": to_int(sc["spaceIds"][0]) if sc["spaceIds"] else None,
            "spaceIds": sc["spaceIds"], "cims": cims, "config": config}


def selected_spaces(r):
    sc = next((s for s in S["scenes"] if same(s["id"], r.params["id"])), None)
    b = building(r.params["buildingId"])
    # only the scene's own spaces, by floor (the editor takes every space it gets as chosen)
    floors = []
    for fl in space_tree(b["id"], sc["spaceIds"] if sc else []):
        fl["children"] = fl["lastChildren"] = [sp for sp in fl["children"] if sp["check"]]
        if fl["children"]:
            floors.append(fl)
    return [{"children": floors}]


def energize_spaces(r):
    b = building(need(r, "buildingId"))
    return {"children": space_tree(b["id"], [], str(arg(r, "spaceName", default="")))}


def space_device_items(r):
    sp = space(r.params["spaceId"])
    out = []
    for dev in S["devices"]:
        if dev["spaceId"] != sp["id"] or dev["categoryCode"] not in ("SWC", "SmartPlug", "CUR", "AC", "PRO"):
            continue
        subs = [{"cim": dev["cim"], "cimeName": dev["name"], "devId": str(dev["id"]), "id": "%s-%s" % (dev["id"], c),
                 "itemCode": c, "itemName": item_def(dev, c).get("itemName", c), "maxTemp": "30", "minTemp": "16",
                 "remark": "", "tuyaCode": c, "type": dev["categoryCode"], "value": v, "deviceItems": ""}
                for c, v in dev["values"].items() if c.startswith(WRITABLE)]
        first = subs[0] if subs else {"itemCode": "", "itemName": "", "value": ""}
        out.append({"categoryCode": dev["categoryCode"], "cim": dev["cim"], "cimName": dev["name"], "id": str(dev["id"]),
                    "itemCode": first["itemCode"], "itemId": first["itemCode"], "itemName": first["itemName"],
                    "remark": "", "tuyaCode": first["itemCode"], "value": first["value"], "items": subs})
    return out


def save_scene(r):
    b = r.body
    name = str(need(r, "name")).strip()
    space_ids = [to_int(s, s) for s in id_list(b.get("spaceIds"))]
    for s in space_ids:
        space(s)
    config = [{"type": c.get("type"), "deviceName": category(c.get("type"))["name"],
               "items": [{"itemCode": i.get("itemCode") or i.get("code"), "name": i.get("name", ""),
                          "value": i.get("value")} for i in c.get("items") or []]}
              for c in b.get("config") or []]
    tasks = [{"id": str(t.get("id") or new_id()), "cim": t.get("cim") or t.get("devId"), "itemCode": t.get("itemCode"),
              "value": t.get("value"), "delay": str(t.get("delay") or "0")} for t in b.get("tasks") or []]
    for t in tasks:
        get_device(t["cim"])
    bid = place(space_ids[0])[2]["id"] if space_ids else None
    if b.get("id") not in (None, "", 0, "0"):
        sc = scene(b["id"])
    else:
        sc = {"id": new_id(), "createdDate": now(), "source": "1"}
        S["scenes"].append(sc)
    sc.update({"name": name, "type": str(b.get("type") or sc.get("type") or "1"),
               "source": str(b.get("source") or sc.get("source") or "1"),
               "status": str(b.get("status") or sc.get("status") or "1"), "buildingId": bid or sc.get("buildingId"),
               "spaceIds": space_ids, "config": config, "tasks": tasks, "remark": b.get("remark") or ""})
    return sc["id"]


def panel_scenes(r):
    sp = space(r.params["spaceId"])
    panel = next((d for d in S["devices"] if d["spaceId"] == sp["id"] and d["categoryCode"] == "SCP"), None)
    if not panel:
        return {"spaceId": sp["id"], "panelCim": "", "isError": True, "panelItemList": []}
    binds = S["panelBindings"].get(panel["cim"], {})
    items = []
    for code in sorted(c for c in panel["values"] if c.startswith("scene_")):
        sc = next((s for s in S["scenes"] if same(s["id"], binds.get(code))), None)
        items.append({"itemCode": code, "tuyaCode": code, "value": panel["values"][code],
                      "sceneId": str(sc["id"]) if sc else "", "sceneName": sc["name"] if sc else ""})
    return {"spaceId": sp["id"], "panelCim": panel["cim"], "isError": False, "panelItemList": items}


def update_panel_scene(r):
    panel = get_device(need(r, "cim", "deviceId"))
    code = str(need(r, "itemCode", "itemId"))
    if panel["categoryCode"] != "SCP" or code not in panel["values"]:
        raise ApiError("面板按键不存在", 404)
    sid = arg(r, "sceneId", "oneClickSceneId")
    binds = S["panelBindings"].setdefault(panel["cim"], {})
    if sid in (None, ""):
        binds.pop(code, None)
    else:
        binds[code] = scene(sid)["id"]
    return {"cim": panel["cim"], "itemCode": code, "sceneId": binds.get(code)}


# ---------------------------------------------------------------- handlers: automation rules, units

def rule_mentions(rule, cim):
    for t in rule.get("smartRuleTrigger") or []:
        if cim in (t.get("subjectCimList") or []):
            return True
    for c in rule.get("configs") or []:
        for s in c.get("subjectRule") or []:
            if cim in (s.get("subjectCim") or []):
                return True
    return False


WEEK_LABELS = {"2": "周一", "3": "周二", "4": "周三", "5": "周四", "6": "周五", "7": "周六", "1": "周日"}


def rule_date_describe(rule):
    """The label of a rule's repeat, as the app shows it (dateType + customizeDays)."""
    kind = rule.get("dateType") or "EVERYDAY"
    if kind == "WORKINGDAY":
        return "法定工作日"
    if kind == "NONWORKINGDAY":
        return "法定节假日"
    if kind == "CUSTOMIZE":
        days = id_list(rule.get("customizeDays"))
        if days == ["2", "3", "4", "5", "6"]:
            return "周一至周五"
        if sorted(days) == list("1234567"):
            return "每天"
        return ",".join(WEEK_LABELS.get(d, d) for d in days)
    return "每天"


def rule_subjects(cims):
    out = []
    for cim in cims or []:
        dev = find_device(cim)
        out.append({"cim": cim, "name": dev["name"] if dev else cim,
                    "modelCode": dev["categoryCode"] if dev else "", "categoryCode": dev["categoryCode"] if dev else ""})
    return out


def rule_json(rule, detail=False):
    """A stored rule with its devices named (subjectList); the detail leaves subjectCimList to the app,
    which fills it from subjectList."""
    out = copy.deepcopy(rule)
    out["times"] = out.get("times") or []
    for t in out.get("smartRuleTrigger") or []:
        t["subjectList"] = rule_subjects(t.get("subjectCimList"))
        if detail:
            t["subjectCimList"] = []
    for c in out.get("configs") or []:
        for sr in c.get("subjectRule") or []:
            sr["subjectList"] = rule_subjects(sr.get("subjectCim"))
    return out


def rule_page(r):
    code, cim = arg(r, "projectCode"), arg(r, "cim")
    rows = [{"id": to_int(x["id"], 0), "projectNo": x.get("projectCode", ""), "ruleName": x.get("name", ""),
             "type": x.get("type", ""), "status": bool(x.get("status", True)), "spaceIds": id_list(x.get("spaceIds")),
             "smartRuleTrigger": rule_json(x).get("smartRuleTrigger") or []}
            for x in S["rules"]
            if (not code or same(x.get("projectCode"), code)) and (not cim or rule_mentions(x, cim))]
    return paged(r, rows)


def rule_status(r):
    rule = find(S["rules"], "id", need(r, "id"), "规则")
    rule["status"] = str(need(r, "status")).lower() in ("1", "true")
    return "修改成功"


def rule_detail(r):
    return rule_json(find(S["rules"], "id", r.params["id"], "规则"), detail=True)


def save_rule(r):
    body = dict(r.body)
    if not str(body.get("name") or "").strip():
        raise ApiError("规则名称不能为空", 400)
    if body.get("id") not in (None, "", "0"):
        rule = find(S["rules"], "id", body["id"], "规则")
        rule.update(body)
    else:
        rule = dict(body, id=str(new_id()), status=True)
        S["rules"].append(rule)
    if isinstance(rule.get("spaceIds"), list):
        rule["spaceIds"] = ",".join(str(x) for x in rule["spaceIds"])
    vos = []
    for sid in id_list(rule.get("spaceIds")):
        sp, fl, bd = place(sid)
        if sp:
            vos.append({"id": sp["id"], "name": sp["name"], "buildingId": bd["id"] if bd else None,
                        "floorId": fl["id"] if fl else None, "floorName": fl["name"] if fl else ""})
    rule["spaceVos"] = vos
    rule["times"] = rule.get("times") or []
    rule["dateDescribe"] = rule_date_describe(rule)
    for t in rule.get("smartRuleTrigger") or []:
        t.pop("subjectList", None)
    for c in rule.get("configs") or []:
        for sr in c.get("subjectRule") or []:
            sr.pop("subjectList", None)
    return str(rule["id"])


def unit_values(r):
    return S["unitDictionary"]


# ---------------------------------------------------------------- handlers: calendar commands, CCB tasks

def calendar_list(r):
    cim = arg(r, "modelInstanceCode", "cim")
    return [c for c in S["calendarCmds"] if not cim or c["modelInstanceCode"] == cim]


def calendar_one(r):
    return find(S["calendarCmds"], "id", need(r, "id"), "日历命令")


def calendar_save(r):
    b = r.body
    get_device(need(r, "modelInstanceCode"))
    if not b.get("sendTimeStr"):
        raise ApiError("缺少执行时间", 400)
    if b.get("id") not in (None, "", 0):
        cmd = find(S["calendarCmds"], "id", b["id"], "日历命令")
    else:
        cmd = {"id": new_id(), "status": 1}
        S["calendarCmds"].append(cmd)
    for key in ("modelInstanceCode", "projectCode", "sendTimeStr", "freType", "dayList", "cimList"):
        if key in b:
            cmd[key] = b[key]
    cmd.setdefault("dayList", [])
    cmd.setdefault("cimList", [])
    return {"id": cmd["id"]}


def calendar_status(r):
    cmd = find(S["calendarCmds"], "id", need(r, "id"), "日历命令")
    cmd["status"] = to_int(need(r, "status"), 0)
    return {"id": cmd["id"], "status": cmd["status"]}


def calendar_delete(r):
    cmd = find(S["calendarCmds"], "id", need(r, "id"), "日历命令")
    S["calendarCmds"].remove(cmd)
    return {"id": cmd["id"]}


def ccb_tasks(r):
    return [t for t in S["ccbTasks"] if t["cim"] == r.params["cim"]]


def ccb_task_save(r):
    b = r.body
    get_device(need(r, "cim"))
    if b.get("id") not in (None, "", 0):
        task = find(S["ccbTasks"], "id", b["id"], "任务")
    else:
        task = {"id": new_id(), "status": "1"}
        S["ccbTasks"].append(task)
    for key in ("cim", "time", "loopType", "expression", "status", "commandList", "refId"):
        if key in b:
            task[key] = b[key]
    return {"id": task["id"]}


def ccb_task_status(r):
    task = find(S["ccbTasks"], "id", need(r, "id"), "任务")
    task["status"] = str(need(r, "status"))
    return {"id": task["id"], "status": task["status"]}


def ccb_task_cancel(r):
    task = find(S["ccbTasks"], "id", r.params["id"], "任务")
    S["ccbTasks"].remove(task)
    return {"id": task["id"]}


def base_task_cancel(r):
    task = find(S["baseTasks"], "id", need(r, "id"), "任务")
    task["status"] = "cancelled"
    return {"id": task["id"], "status": task["status"]}


# ---------------------------------------------------------------- handlers: project accounts, dealer list

def ccb_user_bean(u, me):
    # accountType "1" admin, "2" normal user; operatorFlag marks the account of the user who is asking
    return {"id": u["id"], "userName": u["name"], "mobile": u["phone"], "telphone": u["phone"],
            "accountType": str(u["roleType"]), "email": u.get("email", ""), "enabled": u.get("enabled", 1),
            "operatorFlag": u["phone"] == me.get("phone"), "userCode": u.get("userCode", "")}


def ccb_users(r):
    users = [u for u in S["ccbUsers"] if same(u["projectNo"], r.params["projectNo"])]
    admins = [ccb_user_bean(u, r.user) for u in users if u["roleType"] == 1]
    normal = [ccb_user_bean(u, r.user) for u in users if u["roleType"] != 1]
    return {"adminUsers": admins, "normalUsers": normal, "adminList": admins, "commonList": normal}


def ccb_user_check(r, keep=None):
    name, phone = str(need(r, "name")).strip(), str(need(r, "phone")).strip()
    role, project_no = to_int(need(r, "roleType"), 2), str(arg(r, "projectNo", default=""))
    if not 2 <= len(name) <= 12:
        raise ApiError("姓名长度需为2到12个字符", 400)
    if any(u["phone"] == phone and u is not keep and same(u["projectNo"], project_no) for u in S["ccbUsers"]):
        raise ApiError("该手机号已注册！", 409)
    admins = [u for u in S["ccbUsers"] if u["roleType"] == 1 and same(u["projectNo"], project_no) and u is not keep]
    if role == 1 and len(admins) >= 3:
        raise ApiError("管理员最多3个", 400)
    return name, phone, role, project_no


def ccb_user_save(r):
    name, phone, role, project_no = ccb_user_check(r)
    u = {"id": new_id(), "projectNo": project_no, "name": name, "phone": phone, "roleType": role,
         "userCode": phone, "email": "", "enabled": 1}
    S["ccbUsers"].append(u)
    return {"id": u["id"]}


def ccb_user_edit(r):
    u = find(S["ccbUsers"], "id", need(r, "id"), "用户")
    u["name"], u["phone"], u["roleType"], u["projectNo"] = ccb_user_check(r, keep=u)
    return {"id": u["id"]}


def ccb_user_delete(r):
    u = find(S["ccbUsers"], "id", r.params["id"], "用户")
    S["ccbUsers"].remove(u)
    return {"id": u["id"]}


def all_ccb_info(r):
    name = str(arg(r, "projectName", default=""))
    rows = [x for x in S["ccbProjects"] if name in x["projectName"]]
    page = paged(r, rows)
    return {"totalElements": page["totalElements"], "result": page["result"]}


# ---------------------------------------------------------------- handlers: energy, menu, alarms

def energy(r):
    pid = str(need(r, "projectId"))
    project(pid)
    return S["energy"].get(pid) or {"projectDays": 0, "saveCarbon": 0, "saveTree": 0, "unitAreaEnergy": 0,
                                    "rate": 0, "form": [], "day": [], "month": [], "year": [], "baseRatio": 1}


def energy_form(r):
    return energy(r)["form"]


def energy_analysis(r):
    e = energy(r)
    return {k: e[k] for k in ("saveCarbon", "saveTree", "unitAreaEnergy", "projectDays", "rate")}


def energy_statistics(r):
    e = energy(r)
    kind = str(arg(r, "statisticsType", default="1"))
    if kind == "2":
        first = datetime.date.today().replace(day=1)
        values = e["month"]
        labels = [(first + datetime.timedelta(days=i)).strftime("%m-%d") for i in range(len(values))]
    elif kind == "3":
        values = e["year"]
        labels = ["%02d" % (i + 1) for i in range(len(values))]
    else:
        values = e["day"]
        labels = ["%02d:00" % i for i in range(len(values))]
    return {"energyLine": [{"time": t, "value": v} for t, v in zip(labels, values)],
            "baseLine": [{"time": t, "value": round(v * e["baseRatio"], 2)} for t, v in zip(labels, values)],
            "todayEnergyUse": round(sum(e["day"]), 2)}


def menu_apps(r):
    pid = str(need(r, "projectId"))
    project(pid)
    return S["menuApps"].get(pid, [])


def alarm_page(r):
    types = id_list(arg(r, "deviceTypes"))
    checks = id_list(arg(r, "checkStatuses", "checkStatus"))
    pid = arg(r, "projectId")
    rows = [a for a in S["alarms"] if (not types or a["deviceType"] in types)
            and (not checks or str(a["checkStatus"]) in checks) and (pid in (None, "") or same(a["projectId"], pid))]
    page = paged(r, sorted(rows, key=lambda a: a["alarmStartTime"], reverse=True))
    return {"totalElements": page["totalElements"], "result": page["result"]}


# ---------------------------------------------------------------- handlers: patrol robot

def robot_of(key):
    dev = get_device(key)
    return str(dev["id"])


def pic_json(p):
    return {"id": p["id"], "url": p["url"], "position": p.get("position", ""), "time": p.get("time", ""),
            "date": p.get("date", ""), "picType": p.get("picType", "1"), "algorithmData": p.get("algorithmData") or []}


def by_date(pics):
    days = {}
    for p in sorted(pics, key=lambda p: (p.get("date", ""), p.get("time", "")), reverse=True):
        day = days.setdefault(p.get("date", ""), {"date": p.get("date", ""), "pics": [], "historyPics": []})
        day["pics"].append(pic_json(p))
        day["historyPics"].append(pic_json(p))
    return list(days.values())


def pic_collection(r):
    dev_id = robot_of(need(r, "deviceId"))
    return [c for c in S["robot"]["collections"] if same(c["deviceId"], dev_id)]


def pic_delete(r):
    pid = need(r, "id")
    for table in ("collections", "pictures"):
        for p in S["robot"][table]:
            if same(p["id"], pid):
                S["robot"][table].remove(p)
                return "删除成功"
    raise ApiError("图片不存在", 404)


def pic_add(r):
    dev = get_device(arg(r, "deviceId", "agentId"))
    url = need(r, "url")
    pic_type = str(arg(r, "picType", default="1"))
    algo = arg(r, "algorithmData")
    if isinstance(algo, str):
        try:
            algo = json.loads(algo)
        except ValueError:
            algo = []
    if not algo and arg(r, "algorithmType"):
        algo = [{"algorithmType": arg(r, "algorithmType"), "val": str(arg(r, "val", default=""))}]
    pic = {"id": new_id(), "deviceId": str(dev["id"]), "url": url, "position": dev["values"].get("电机实际位置", ""),
           "time": now()[11:], "date": today(), "picType": pic_type, "algorithmData": algo or []}
    S["robot"]["pictures"].append(pic)
    if pic_type == "2":
        v = dev["values"]
        S["robot"]["collections"].append({"id": pic["id"], "deviceId": str(dev["id"]), "url": url,
                                          "targetPan": v.get("实际水平位置", ""), "targetTilt": v.get("实际垂直位置", ""),
                                          "targetZoom": v.get("实际缩放比例", ""), "targetPosition": v.get("电机实际位置", "")})
    return str(pic["id"])


def pic_history(r):
    dev_id = robot_of(need(r, "deviceId"))
    pics = sorted((p for p in S["robot"]["pictures"] if same(p["deviceId"], dev_id)),
                  key=lambda p: (p.get("date", ""), p.get("time", "")), reverse=True)
    return by_date(paged(r, pics)["result"])


def upload_file(r):
    data, name = r.files.get("file", (None, None))
    if data is None:
        raise ApiError("缺少文件", 400)
    ext = os.path.splitext(name or "")[1] or ".jpg"
    key = "%s%s" % (secrets.token_hex(8), ext)
    S["files"][key] = data
    return {"url": "%s/oss/files/%s" % (BASE_URL[0], key)}


def get_file(r):
    data = S["files"].get(r.params["name"])
    if data is None and r.params["name"].startswith("sample-"):
        data = PNG_1X1
    if data is None:
        return Raw(fail("文件不存在", 404), status=404)
    return Raw(data, "image/png" if data[:4] == PNG_1X1[:4] else "image/jpeg")


def cruise_tasks(r):
    dev_id = robot_of(r.params["deviceId"])
    return [t for t in S["robot"]["cruiseTasks"] if same(t["deviceId"], dev_id)]


def cruise_fields(r, task):
    for key in ("type", "startTime", "endTime", "cycle", "remark", "status"):
        if arg(r, key) is not None:
            task[key] = to_int(arg(r, key)) if key in ("type", "status") else arg(r, key)
    if arg(r, "intervals", "interval") is not None:
        task["interval"] = str(arg(r, "intervals", "interval"))
    if not task.get("startTime"):
        raise ApiError("缺少开始时间", 400)


def cruise_add(r):
    task = {"id": new_id(), "deviceId": robot_of(need(r, "deviceId")), "type": 1, "status": 1, "interval": "",
            "cycle": "", "remark": "", "endTime": ""}
    cruise_fields(r, task)
    S["robot"]["cruiseTasks"].append(task)
    return task["id"]


def cruise_edit(r):
    task = find(S["robot"]["cruiseTasks"], "id", need(r, "id"), "巡检任务")
    cruise_fields(r, task)
    return task["id"]


def cruise_delete(r):
    task = find(S["robot"]["cruiseTasks"], "id", need(r, "id"), "巡检任务")
    S["robot"]["cruiseTasks"].remove(task)
    return task["id"]


def cruise_page(r):
    dev_id = robot_of(need(r, "deviceId"))
    # the runs of the day that startTime ("yyyy-MM-dd 00:00:00") names
    start, kind = str(arg(r, "startTime", default=""))[:10], arg(r, "type")
    rows = [x for x in S["robot"]["cruiseRecords"] if same(x["deviceId"], dev_id) and x["startTime"].startswith(start)
            and (kind in (None, "") or same(x["type"], kind))]
    page = paged(r, sorted(rows, key=lambda x: x["startTime"], reverse=True))
    return {"totalElements": page["totalElements"], "result": page["result"]}


def cruise_pics(r):
    record = find(S["robot"]["cruiseRecords"], "recordCode", r.params["recordCode"], "巡检记录")
    return {"picVos": by_date([p for p in S["robot"]["pictures"] if p.get("recordCode") == record["recordCode"]])}


# ---------------------------------------------------------------- handlers: bills, service orders, refunds

def bill_json(b):
    return {"id": b["id"], "amount": b["amount"], "period": b["period"], "contractNo": b["contractNo"],
            "createdDate": b["createdDate"], "status": b["status"], "costItemVo": {"name": b["costItem"]},
            "sellerVo": {"sellerName": b["sellerName"]}}


def bill_page(r):
    status, code = arg(r, "status"), arg(r, "projectCode")
    rows = [bill_json(b) for b in S["bills"]
            if (status in (None, "") or same(b["status"], status)) and (not code or same(b["projectCode"], code))]
    page = paged(r, rows)
    return {"totalElements": page["totalElements"], "result": page["result"]}


def bill_detail(r):
    return bill_json(find(S["bills"], "id", r.params["id"], "账单"))


def refunds_of(order):
    return [dict(x) for x in S["refunds"] if same(x["chargeOrderId"], order["id"])]


def order_json(o):
    return dict(o, refundVoList=refunds_of(o))


def order_create(r):
    bill = find(S["bills"], "id", need(r, "billOrderId"), "账单")
    if bill["status"] != 0:
        raise ApiError("账单已支付", 400)
    open_order = next((o for o in S["orders"] if same(o["billOrderId"], bill["id"]) and o["status"] == 1), None)
    if open_order:
        return {"id": open_order["id"]}
    oid = new_id()
    S["orders"].append({
        "id": oid, "code": "CO%s%04d" % (datetime.date.today().strftime("%Y%m%d"), oid % 10000),
        "billOrderId": bill["id"], "billOrderCode": "BO-%s" % bill["id"], "projectCode": bill["projectCode"],
        "title": "%s %s" % (bill["costItem"], bill["period"]), "amount": bill["amount"], "status": 1, "type": 1,
        "period": bill["period"], "contractNo": bill["contractNo"], "sellerId": bill["sellerId"],
        "sellerName": bill["sellerName"], "payId": 0, "payMethod": "", "payName": r.user.get("realName", ""),
        "payPhoneNum": r.user.get("phone", ""), "payAddress": "", "payTime": "", "createdDate": now(),
        "lastModifiedDate": now(), "cancelReason": "", "cancelTime": "", "closeTime": "", "closeType": None,
        "writeOffTime": ""})
    return {"id": oid}


def in_period(date, period):
    """The order/refund filter's time choice: 0 last month, 1 last 3 months, 2 last half year,
    3 this year, 4 last year, 5 the year before; no choice lets every date through."""
    p = to_int(period)
    if p is None:
        return True
    day = datetime.datetime.strptime(str(date)[:10], "%Y-%m-%d").date()
    t = datetime.date.today()
    if p in (0, 1, 2):
        return day >= t - datetime.timedelta(days=(30, 91, 182)[p])
    return day.year == t.year - (p - 3)


def order_page(r):
    status, code = arg(r, "status"), arg(r, "projectCode")
    words = [str(w) for w in (arg(r, "search"), arg(r, "title")) if w not in (None, "")]
    rows = [order_json(o) for o in sorted(S["orders"], key=lambda o: o["createdDate"], reverse=True)
            if (status in (None, "", 0, "0") or same(o["status"], status)) and (not code or same(o["projectCode"], code))
            and all(w in o["title"] or w in o["code"] for w in words) and in_period(o["createdDate"], arg(r, "type"))]
    return paged(r, rows)


def order_detail(r):
    return order_json(find(S["orders"], "id", r.params["id"], "订单"))


def order_cancel(r):
    o = find(S["orders"], "id", need(r, "id"), "订单")
    if o["status"] != 1:
        raise ApiError("只有待支付订单可以取消", 400)
    o.update(status=5, cancelReason=str(arg(r, "cancelReason", default="")), cancelTime=now(), closeTime=now(),
             closeType="1", lastModifiedDate=now())
    return 1


def order_pay(r):
    o = find(S["orders"], "id", need(r, "chargeId", "id"), "订单")
    if o["status"] != 1:
        raise ApiError("订单不是待支付状态", 400)
    return pay_form(o["code"], o["amount"])


def pay_form(order_no, amount):
    """Form data for the bank's cashier page; the stand-in cashier never completes a payment."""
    data = urlencode({"ORDERID": order_no, "PAYMENT": amount, "CURCODE": "01", "TXCODE": "520100"})
    return {"url": "%s/__pay/cashier" % BASE_URL[0], "data": data, "txCode": "520100",
            "thirdSysID": "STANDIN", "auth": secrets.token_hex(8)}


def refund_save(r):
    o = find(S["orders"], "id", need(r, "chargeOrderId"), "订单")
    if o["status"] not in (3, 4):
        raise ApiError("该订单不能申请退款", 400)
    if any(x["status"] in (1, 2) for x in refunds_of(o)):
        raise ApiError("已有退款申请在处理中", 400)
    rid = new_id()
    S["refunds"].append({
        "id": str(rid), "refundId": rid, "refundNo": "RF%s%04d" % (datetime.date.today().strftime("%Y%m%d"), rid % 10000),
        "chargeOrderId": o["id"], "chargeOrderCode": o["code"], "chargeOrderDetailId": o["id"],
        "chargeOrderDetailCode": o["code"] + "-1", "projectCode": o["projectCode"], "amount": o["amount"],
        "refundType": to_int(arg(r, "refundType"), 1), "refundReason": str(arg(r, "refundReason", default="")),
        "refundTitle": o["title"], "status": 1, "approveOpinion": "", "approveRemark": "", "approveBy": "",
        "approvalTime": "", "refundTime": "", "closeTime": "", "closeType": 0, "cancelTime": "",
        "createdDate": now(), "type": 1})
    return rid


def refund_page(r):
    status, code = arg(r, "status"), arg(r, "projectCode")
    words = [str(w) for w in (arg(r, "search"), arg(r, "title"), arg(r, "refundNo")) if w not in (None, "")]
    rows = [x for x in sorted(S["refunds"], key=lambda x: x["createdDate"], reverse=True)
            if (status in (None, "", 0, "0") or same(x["status"], status)) and (not code or same(x["projectCode"], code))
            and all(w in x["refundTitle"] or w in x["refundNo"] for w in words) and in_period(x["createdDate"], arg(r, "typeTime"))]
    return paged(r, rows)


def refund_detail(r):
    return find(S["refunds"], "id", r.params["id"], "退款")


def refund_cancel(r):
    x = find(S["refunds"], "id", r.params["id"], "退款")
    if x["status"] != 1:
        raise ApiError("该退款不能取消", 400)
    x.update(status=3, cancelTime=now(), closeTime=now(), closeType=1)
    return 1


# ---------------------------------------------------------------- handlers: utility (water) houses, orders, top-up

def house(hid):
    return find(S["houses"], "id", hid, "房屋")


def member_of(h, user):
    return next((m for m in h["members"] if same(m["memberId"], user["id"])), None)


def house_json(h, user):
    m = member_of(h, user) if user else None
    keys = ("id", "houseCode", "address", "buildingId", "buildingName", "floorId", "floorName", "spaceId", "spaceName")
    return dict({k: h[k] for k in keys}, memberName=m["memberName"] if m else "",
                memberType=m["memberType"] if m else 0,
                defaultChoice=1 if user and same(user.get("defaultHouseId"), h["id"]) else 0)


def house_list(r):
    return [house_json(h, r.user) for h in S["houses"] if member_of(h, r.user)]


def house_detail(r):
    h = house(need(r, "id"))
    keys = ("id", "houseCode", "address", "buildingId", "buildingName", "floorId", "floorName", "spaceId", "spaceName",
            "electricNumber", "waterNumber", "heatingNumber", "coolingNumber", "gasNumber", "steamNumber")
    return dict({k: h[k] for k in keys}, memberList=[{"memberId": to_int(m["memberId"], 0), "memberType": m["memberType"],
                                                     "memberName": m["memberName"]} for m in h["members"]])


def house_check(r):
    code = str(need(r, "houseCode")).strip()
    h = find(S["houses"], "houseCode", code, "房屋")
    return house_json(h, None)


def house_bind(r):
    h = find(S["houses"], "houseCode", str(need(r, "houseCode")).strip(), "房屋")
    user = user_by("id", arg(r, "userId", default=r.user["id"])) or r.user
    if member_of(h, user):
        raise ApiError("您已绑定该房屋", 409)
    member_type = to_int(arg(r, "memberType"), 1)
    if member_type == 1 and any(m["memberType"] == 1 for m in h["members"]):
        raise ApiError("该房屋已有业主", 409)
    h["members"].append({"memberId": user["id"], "memberType": member_type,
                         "memberName": str(arg(r, "name", default=user.get("realName", ""))),
                         "phone": str(arg(r, "phone", default=user.get("phone", "")))})
    user.setdefault("defaultHouseId", h["id"])
    return "绑定成功"


def house_choose(r):
    h = house(need(r, "id"))
    user = user_by("id", arg(r, "userId", default=r.user["id"])) or r.user
    if not member_of(h, user):
        raise ApiError("您未绑定该房屋", 400)
    user["defaultHouseId"] = h["id"]
    return "选择成功"


def house_unbind(r):
    h = house(need(r, "id"))
    user = user_by("id", arg(r, "userId", default=r.user["id"])) or r.user
    m = member_of(h, user)
    if not m:
        raise ApiError("您未绑定该房屋", 400)
    h["members"].remove(m)
    if same(user.get("defaultHouseId"), h["id"]):
        user.pop("defaultHouseId")
    return "解绑成功"


def water_order_json(o):
    h = house(o["houseId"])
    m = h["members"][0] if h["members"] else {}
    return dict(o, address=h["address"], buildingName=h["buildingName"], floorName=h["floorName"],
                spaceName=h["spaceName"], houseCode=h["houseCode"], memberName=m.get("memberName", ""),
                payerName=m.get("memberName", ""))


def water_order_page(r):
    hid = arg(r, "houseId")  # none: the orders of all the user's houses
    status, types = arg(r, "status"), id_list(arg(r, "typeList", "type"))
    start, end = str(arg(r, "startTime", default="")), str(arg(r, "endTime", default=""))
    rows = [water_order_json(o) for o in sorted(S["waterOrders"], key=lambda o: o["createdDate"], reverse=True)
            if (same(o["houseId"], hid) if hid is not None else member_of(house(o["houseId"]), r.user))
            and (status in (None, "", -1, "-1") or same(o["status"], status))
            and (not types or o["type"] in types) and (not start or o["createdDate"][:len(start)] >= start)
            and (not end or o["createdDate"][:len(end)] <= end)]
    page = paged(r, rows)
    return {k: page[k] for k in ("pageNumber", "pageSize", "totalElements", "result")}


def water_order_detail(r):
    return water_order_json(find(S["waterOrders"], "id", need(r, "orderId", "id"), "订单"))


def water_order_pay(r):
    o = find(S["waterOrders"], "id", need(r, "orderId", "id"), "订单")
    if o["status"] != "0":
        raise ApiError("订单已支付", 400)
    h = house(o["houseId"])
    if h["balance"] < o["amount"]:
        # the app matches this failure by its data ("余额不足") to offer a top-up
        return Raw({"errCode": 400, "errDesc": "余额不足", "data": "余额不足"})
    h["balance"] = round(h["balance"] - o["amount"], 2)
    o.update(status="1", payTime=now(), payChannelType="0")  # 0: paid from the balance
    return "缴费成功"


def water_order_pay_online(r):
    o = find(S["waterOrders"], "id", need(r, "orderId", "id"), "订单")
    if o["status"] != "0":
        raise ApiError("订单已支付", 400)
    return pay_form(o["orderCode"], o["amount"])


def invest_json(h, amount, date, user):
    keys = ("address", "buildingName", "spaceId", "houseCode", "spaceName", "floorName")
    m = member_of(h, user) if user else None
    return dict({k: h[k] for k in keys}, houseId=h["id"], amount=amount, date=date,
                memberName=m["memberName"] if m else "", userName=user.get("realName", "") if user else "",
                phone=user.get("phone", "") if user else "")


def invest_info(r):
    h = house(r.params["houseId"])
    return invest_json(h, h["balance"], now(), r.user)


def recharge(r):
    h = house(need(r, "houseId"))
    amount = to_float(need(r, "amount"))
    if not amount or amount <= 0:
        raise ApiError("充值金额不正确", 400)
    rid = new_id()
    S["recharges"].append({"id": rid, "houseId": h["id"], "amount": amount, "date": now(), "userId": r.user["id"],
                           "status": "unpaid"})
    return pay_form("RC%d" % rid, amount)


def invest_page(r):
    hid = arg(r, "houseId")  # none: the top-ups of all the user's houses
    start, end = str(arg(r, "dateStart", default="")), str(arg(r, "dateEnd", default=""))
    rows = [invest_json(house(x["houseId"]), x["amount"], x["date"], user_by("id", x["userId"]))
            for x in sorted(S["recharges"], key=lambda x: x["date"], reverse=True)
            if (same(x["houseId"], house(hid)["id"]) if hid is not None else member_of(house(x["houseId"]), r.user))
            and x["status"] == "paid" and (not start or x["date"][:len(start)] >= start)
            and (not end or x["date"][:len(end)] <= end)]
    page = paged(r, rows)
    return {k: page[k] for k in ("pageNumber", "pageSize", "totalElements", "result")}


# ---------------------------------------------------------------- test hooks and the cashier page

def test_sms(r):
    phone = str(need(r, "phone"))
    code = S["sms"].get(phone)
    if not code:
        return Raw({"phone": phone, "code": None, "error": "no code sent"}, status=404)
    return Raw({"phone": phone, "code": code})


def test_expire(r):
    n = len(S["tokens"])
    S["tokens"].clear()
    if arg(r, "refresh") in (True, "true", "1", 1):
        S["refresh"].clear()
    return Raw({"expired": n})


def test_reset(r):
    S.clear()
    S.update(load_state(DATA_FILE))
    return Raw({"reset": True})


def test_state(r):
    return Raw({k: v for k, v in S.items() if k != "files"})


def test_device(r):
    """What a device reports by itself (e.g. going offline): {cim, values: {itemCode: value}}."""
    dev = get_device(need(r, "cim"))
    dev["values"].update({k: str(v) for k, v in (arg(r, "values") or {}).items()})
    return Raw({"cim": dev["cim"], "values": dev["values"]})


WEB_DIR = os.path.join(os.path.dirname(os.path.abspath(__file__)), "web")


def web_page(r):
    """A page of the company's website (the agreement pages the app opens), from stubs/backend/web."""
    name = os.path.basename(r.path)
    with open(os.path.join(WEB_DIR, name), "rb") as f:
        return Raw(f.read(), "text/html; charset=utf-8")


def test_qr_code(r):
    """What the web log-in page does: ask for a new code to show (POST), or poll its state (GET ?key=)."""
    if r.query.get("key"):
        code = S["qrCodes"].get(r.query["key"])
        return Raw(dict(code, qrCodeKey=r.query["key"]) if code else {"error": "no such code"}, status=200 if code else 404)
    key = "WEBLOGIN-" + secrets.token_hex(6)
    S["qrCodes"][key] = {"qrCodeStatus": "1", "userId": None, "time": now()}
    return Raw({"qrCodeKey": key, "qrCodeStatus": "1"})


def device_access_page(r):
    """The vendor's device-access web page that DeviceAccessActivity loads (URL from a QR code, plus
    &token=<login token>&from=app). It talks back to the app through the JS objects deviceBack,
    deviceScan and deviceRefreshToken (postMessage)."""
    u = user_by("id", S["tokens"].get(str(r.query.get("token", ""))))
    if not u:
        body = ("<p>登录已失效</p><script>window.deviceRefreshToken && deviceRefreshToken.postMessage('401');</script>")
    else:
        code = html.escape(str(r.query.get("deviceCode", "")))
        body = ("<h3>设备接入</h3><p>账号：%s</p><p>设备编码：<span id='code'>%s</span></p>"
                "<button onclick=\"deviceScan.postMessage('scan')\">扫一扫</button>"
                "<button onclick=\"deviceBack.postMessage('back')\">返回</button>"
                "<script>function pushToken(t){deviceRefreshToken.postMessage(JSON.stringify(t));}</script>"
                % (html.escape(u.get("realName", u["username"])), code))
    return Raw("<html><head><meta charset='utf-8'><title>设备接入</title></head><body>%s</body></html>" % body,
               "text/html; charset=utf-8")


def cashier(r):
    return Raw("<html><body><h3>收银台（替身）</h3><p>支付未完成：此替身不收款，订单保持未支付。</p></body></html>",
               "text/html; charset=utf-8")


# ---------------------------------------------------------------- route table
# (method, path, handler, needs a log-in). A leading slash in the app's path makes no difference;
# {name} matches one path segment.

ROUTES = [
    # log-in, SMS, tokens, users
    ("POST", "service-smart-app/app/auth/login", login, False),
    ("POST", "auth-service/api/auth/login", login, False),
    ("POST", "api/auth-service/user/login", login, False),
    ("POST", "service-charge/userApp/loginByPwd", login, False),
    ("POST", "service-smart-app/app/auth/loginByPhoneSms", login_by_sms, False),
    ("POST", "auth-service/api/auth/loginByPhoneSms", login_by_sms, False),
    ("POST", "service-charge/userApp/loginBySmsCode", login_by_sms, False),
    ("POST", "auth-service/api/auth/sendSms", send_sms, False),
    ("GET", "pms-service-cuser/cuser/sendSms", send_sms, False),
    ("POST", "pms-service-cuser/cuser/reset-cuser-pass", reset_password, False),
    ("POST", "service-charge/userApp/register", register, False),
    ("POST", "auth-service/api/auth/refreshToken", refresh_token, False),
    ("GET", "auth-service/api/auth/getVerificationCode", verification_code, False),
    ("GET", "auth-service/mgnt/user/{id}", auth_user, True),
    ("GET", "service-smart-app/app/user/cancel", cancel_user, True),
    ("POST", "service-charge/userApp/getUserInfo", water_user_info, True),
    ("POST", "service-charge/userApp/update-user", update_water_user, True),
    ("POST", "service-charge/userApp/update-user-pass", update_water_password, True),
    ("POST", "service-smart-app/app/auth/updateLoginQrCodeDetail", qr_login, True),
    # projects, buildings, floors, spaces
    ("POST", "service-building/building/projects-building-by-user", user_projects, True),
    ("POST", "service-building/building/building-tree", building_tree, True),
    ("GET", "service-smart-app/app/smart/buildingTree/{projectNo}", smart_building_tree, True),
    ("POST", "service-building/floor/floors", build_floors, True),
    ("GET", "service-building/floor/floor-space/{floorId}", floor_spaces, True),
    ("POST", "service-smart-control/smart-control/regulate/user-space-order", user_space_order, True),
    # devices
    ("POST", "service-smart-control/smart-control/scene/listDeviceGroupBySpace", device_groups, True),
    ("POST", "service-smart-app/app/device/device-command", device_command, True),
    ("POST", "service-building/subject/allOnAndOff", all_on_off, True),
    ("POST", "service-smart-control/smart-control/scene/change-space-scene", change_space_scene, True),
    ("POST", "service-building/subject/detail", subject_detail, True),
    ("POST", "service-ccb/ccb/cim-detail", cim_detail, True),
    ("POST", "service-ccb/ccb/floor-ccb-cim-list", floor_ccb_list, True),
    ("POST", "service-building/subject/subject-children", subject_children, True),
    ("POST", "service-building/app/updateSubjectNameForApp", rename_device, True),
    ("POST", "service-smart-app/app/device/delete", delete_devices, True),
    ("POST", "service-building/space/switchSubjectSpace", switch_space, True),
    ("POST", "service-building/subject/queryProjectSubject", project_subjects, True),
    ("POST", "service-building/app/autoAddSubjectForApp", auto_add_subjects, True),
    ("POST", "service-building/app/autoBindItemsForApp", auto_bind_items, True),
    ("POST", "service-building/subject/groupSubjectBySpace", group_subjects, True),
    ("POST", "service-building/subject/getThingModelItemList", thing_model_items, True),
    ("POST", "service-smart-app/mgnt/app/log/queryDeviceLogsByCondition", device_logs, True),
    # scenes and panels
    ("POST", "service-smart-control/smart-control/scene/listProjectSceneType", scene_types, True),
    ("POST", "service-smart-control/smart-control/scene/listSceneByType", scenes_by_type, True),
    ("POST", "service-smart-control/smart-control/scene/status", scene_status, True),
    ("GET", "service-smart-control/smart-control/scene/detail/{id}/{type}", scene_detail, True),
    ("GET", "service-smart-control/smart-control/scene/selected-spaces/{id}/{buildingId}", selected_spaces, True),
    ("POST", "service-smart-control/smart-control/scene/spaces", energize_spaces, True),
    ("GET", "service-smart-control/smart-control/scene/batchQueryCimListApp/{spaceId}", space_device_items, True),
    ("POST", "service-smart-control/smart-control/scene/save", save_scene, True),
    ("GET", "service-smart-control/smart-control/scene/listSpacePanelScene/{spaceId}", panel_scenes, True),
    ("POST", "service-smart-control/smart-control/scene/updatePanelScene", update_panel_scene, True),
    # automation rules, units
    ("POST", "service-smart-control/smart-control/smart-rule/listPageApp", rule_page, True),
    ("POST", "service-smart-control/smart-control/smart-rule/update-status", rule_status, True),
    ("GET", "service-smart-control/smart-control/smart-rule/detail/{id}", rule_detail, True),
    ("POST", "service-smart-control/smart-control/smart-rule/save", save_rule, True),
    ("GET", "service-paas-dictionary/inner-api/dictionaryTypeApi/queryByPlatformId", unit_values, True),
    # calendar commands, CCB tasks, base tasks
    ("POST", "service-smart-app/app/calendarCmd/query/list", calendar_list, True),
    ("POST", "service-smart-app/app/calendarCmd/query/one", calendar_one, True),
    ("POST", "service-smart-app/app/calendarCmd/save", calendar_save, True),
    ("POST", "service-smart-app/app/calendarCmd/status", calendar_status, True),
    ("POST", "service-smart-app/app/calendarCmd/del", calendar_delete, True),
    ("GET", "service-ccb/task/list-cim-task/{cim}", ccb_tasks, True),
    ("POST", "service-ccb/task/save-task", ccb_task_save, True),
    ("POST", "service-ccb/task/update-status", ccb_task_status, True),
    ("GET", "service-ccb/task/cancel-task/{id}", ccb_task_cancel, True),
    ("POST", "pms-service-base/task/cancelTask", base_task_cancel, True),
    # project accounts, dealer list
    ("GET", "service-ccb/ccb-user/list-by-projectNo/{projectNo}", ccb_users, True),
    ("POST", "service-ccb/ccb-user/save", ccb_user_save, True),
    ("POST", "service-ccb/ccb-user/edit", ccb_user_edit, True),
    ("GET", "service-ccb/ccb-user/delete/{id}", ccb_user_delete, True),
    ("POST", "pms-service-device/device/all-ccb-info", all_ccb_info, True),
    # energy, menu, alarms
    ("GET", "pms-service-user/role/menu-app", menu_apps, True),
    ("POST", "pms-service-energy/energy/energy-form", energy_form, True),
    ("POST", "pms-service-energy/energy/energy-analysis", energy_analysis, True),
    ("POST", "pms-service-energy/energy/energy-statistics", energy_statistics, True),
    ("GET", "api/pms-energy-analysis/v1/energy-analysis/query/alarmHistory/page", alarm_page, True),
    # patrol robot
    ("GET", "pms-service-device/device/camera-pic-collection", pic_collection, True),
    ("POST", "pms-service-device/device/camera-pic-delete", pic_delete, True),
    ("POST", "pms-service-device/device/camera-pic-add", pic_add, True),
    ("GET", "pms-service-device/device/camera-pic-history", pic_history, True),
    ("POST", "oss/api/v1/storagefile/upload", upload_file, True),
    ("GET", "oss/files/{name}", get_file, False),
    ("GET", "pms-service-device/device/auto-cruise-list/{deviceId}", cruise_tasks, True),
    ("POST", "pms-service-device/device/auto-cruise-add", cruise_add, True),
    ("POST", "pms-service-device/device/auto-cruise-edit", cruise_edit, True),
    ("POST", "pms-service-device/device/auto-cruise-delete", cruise_delete, True),
    ("POST", "pms-service-device/device/auto-cruise-page", cruise_page, True),
    ("GET", "pms-service-device/device/auto-cruise-pics/{recordCode}", cruise_pics, True),
    # bills, service orders, refunds
    ("POST", "service-bill/bill-order/list-page", bill_page, True),
    ("GET", "service-bill/bill-order/details/{id}", bill_detail, True),
    ("POST", "service-bill/charge-order/save", order_create, True),
    ("POST", "service-bill/charge-order/list-page", order_page, True),
    ("GET", "service-bill/charge-order/details/{id}", order_detail, True),
    ("POST", "service-bill/charge-order/cancel", order_cancel, True),
    ("POST", "service-bill/charge-order/pay", order_pay, True),
    ("POST", "service-bill/refund/save", refund_save, True),
    ("POST", "service-bill/refund/list-page", refund_page, True),
    ("GET", "service-bill/refund/details/{id}", refund_detail, True),
    ("GET", "service-bill/refund/cancel/{id}", refund_cancel, True),
    # utility houses, orders, top-up
    ("GET", "service-charge/myHouse/queryList", house_list, True),
    ("POST", "service-charge/myHouse/queryDetail", house_detail, True),
    ("POST", "service-charge/myHouse/check", house_check, True),
    ("POST", "service-charge/myHouse/bindHouse", house_bind, True),
    ("POST", "service-charge/myHouse/choiceHouse", house_choose, True),
    ("POST", "service-charge/myHouse/unBindHouse", house_unbind, True),
    ("POST", "service-charge/order/order-list-app", water_order_page, True),
    ("POST", "service-charge/order/order-detail-app", water_order_detail, True),
    ("POST", "service-charge/order/pay", water_order_pay, True),
    ("POST", "service-charge/order/pay-online", water_order_pay_online, True),
    ("POST", "service-charge/recharge/recharge-info-app/{houseId}", invest_info, True),
    ("POST", "service-charge/recharge/recharge", recharge, True),
    ("POST", "service-charge/recharge/list-page-app", invest_page, True),
    # test hooks, stand-in cashier page
    ("GET", "__test/sms", test_sms, False),
    ("POST", "__test/expire-tokens", test_expire, False),
    ("POST", "__test/reset", test_reset, False),
    ("GET", "__test/state", test_state, False),
    ("POST", "__test/qr-code", test_qr_code, False),
    ("GET", "__test/qr-code", test_qr_code, False),
    ("GET", "h5/device-access", device_access_page, False),
    ("POST", "__test/device", test_device, False),
    ("GET", "__pay/cashier", cashier, False),
    ("POST", "__pay/cashier", cashier, False),
    # the company's website: agreement pages (setting tellarix.web.base)
    ("GET", "serviceAgreement.html", web_page, False),
    ("GET", "privacyAgreement.html", web_page, False),
]


def match_route(method, path):
    """(handler, path params, needs log-in), or (None, None, whether the path exists for another method)."""
    parts = [unquote(p) for p in path.strip("/").split("/")]
    known_path = False
    for m, pattern, handler, login_needed in ROUTES:
        pat = pattern.split("/")
        if len(pat) != len(parts):
            continue
        params = {}
        for a, b in zip(pat, parts):
            if a.startswith("{") and a.endswith("}"):
                params[a[1:-1]] = b
            elif a != b:
                break
        else:
            known_path = True
            if m == method:
                return handler, params, login_needed
    return None, None, known_path


# ---------------------------------------------------------------- HTTP plumbing

class Req:
    """One call: path, query, headers, body (parsed JSON), files (multipart), params (from the path), user."""


class Server(ThreadingHTTPServer):
    daemon_threads = True
    request_queue_size = 64


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"

    def log_message(self, fmt, *args):
        if VERBOSE[0]:
            sys.stderr.write("%s %s\n" % (self.address_string(), fmt % args))

    def do_GET(self):
        self.handle_call("GET")

    def do_POST(self):
        self.handle_call("POST")

    def do_PUT(self):
        self.handle_call("PUT")

    def do_DELETE(self):
        self.handle_call("DELETE")

    def read_request(self):
        r = Req()
        url = urlsplit(self.path)
        r.path = url.path
        r.query = {k: v[-1] for k, v in parse_qs(url.query, keep_blank_values=True).items()}
        r.headers = self.headers
        length = int(self.headers.get("Content-Length") or 0)
        r.raw = self.rfile.read(length) if length else b""
        r.body, r.files = {}, {}
        ctype = self.headers.get("Content-Type", "") or ""
        if ctype.startswith("multipart/"):
            msg = BytesParser(policy=email_policy).parsebytes(
                b"Content-Type: " + ctype.encode() + b"\r\n\r\n" + r.raw)
            for part in msg.iter_parts():
                name = part.get_param("name", header="content-disposition")
                if part.get_filename() is not None:
                    r.files[name] = (part.get_payload(decode=True), part.get_filename())
                else:
                    r.body[name] = part.get_content()
        elif r.raw.strip():
            try:
                r.body = json.loads(r.raw.decode("utf-8"))
            except ValueError:
                if "x-www-form-urlencoded" in ctype:
                    r.body = {k: v[-1] for k, v in parse_qs(r.raw.decode("utf-8")).items()}
                else:
                    raise ApiError("请求体不是 JSON", 400)
        return r

    def handle_call(self, method):
        try:
            with LOCK:
                r = self.read_request()
                handler, r.params, login_needed = match_route(method, r.path)
                if handler is None:
                    code = 405 if login_needed else 404
                    raise ApiError("没有这个接口：%s %s" % (method, r.path), code, http_status=code)
                r.user = token_user(self.headers)
                if login_needed and r.user is None:
                    raise ApiError("未登录或登录已过期", 401, http_status=401)
                out = handler(r)
                result = out if isinstance(out, Raw) else Raw(ok(out))
        except ApiError as e:
            result = Raw(fail(e.desc, e.code), status=e.http_status)
        except Exception as e:  # a bug here must not kill the server
            result = Raw(fail("服务器错误：%r" % e, 500), status=500)
            print("ERROR %s %s: %r" % (method, self.path, e), file=sys.stderr, flush=True)
        self.send_response(result.status)
        self.send_header("Content-Type", result.ctype)
        self.send_header("Content-Length", str(len(result.body)))
        self.end_headers()
        self.wfile.write(result.body)


def main():
    global DATA_FILE
    parser = argparse.ArgumentParser(description="Stand-in for the app's backend.")
    parser.add_argument("--port", type=int, default=0, help="port on 127.0.0.1 (0 = any free port)")
    parser.add_argument("--data", default=DATA_FILE, help="seed data (JSON)")
    parser.add_argument("--verbose", action="store_true", help="log each request on stderr")
    args = parser.parse_args()
    DATA_FILE = args.data
    VERBOSE[0] = args.verbose
    server = Server(("127.0.0.1", args.port), Handler)
    BASE_URL[0] = "http://127.0.0.1:%d" % server.server_address[1]
    S.update(load_state(DATA_FILE))
    print("LISTENING %d" % server.server_address[1], flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
